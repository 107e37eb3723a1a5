/*
 * Shows each path in the shared list as a centre-cropped Glide thumbnail, and on tap works out a
 * MIME type from the file's extension and starts an ACTION_VIEW intent for that file. The click
 * listener reads the list at the holder's current position, so the entry must still be in the list
 * when it is tapped.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.AdapterData;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Thumbnail tiles for the downloaded files; a tap opens the file in an app that can view it.
 */
public class DownlodedAdapter extends RecyclerView.Adapter<DownlodedAdapter.ViewHolder> {

    /**
     * Serves as Glide's lifecycle owner, starts the viewer activity and owns the failure toast.
     */
    private Activity activity;
    /**
     * Absolute file paths, in the order the tiles appear.
     */
    private ArrayList<String> list;

    // The list is kept as given, so a refill by the caller shows after notifyDataSetChanged.
    public DownlodedAdapter(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the tile itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.downloded_adapter_tile, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Glide takes a video's thumbnail from one of its frames.
        Glide.with(activity).load(new File(list.get(position)))
                .apply(new RequestOptions().centerCrop()
                        .placeholder(R.drawable.ic_launcher_background).error(R.drawable.ic_launcher_background))
                .into(viewHolder.ivThumb);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivThumb;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivDownloadThumb);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String path = list.get(getAdapterPosition());
                    // Takes the text after the last dot and lowercases it, so "/dl/clip.MP4" gives
                    // "mp4". For a path with no dot, lastIndexOf returns -1 and the whole path
                    // becomes the extension.
                    String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(new File(path)), type != null ? type : "*/*");
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // this data and type; the tap then only shows a toast.
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "No app found to open this file", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
