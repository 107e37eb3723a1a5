/*
 * A generic adapter for any VideoItem subtype, so each language adapter only fixes the type
 * parameter. Binding loads the item's image link as a bitmap, sets the play icon and the name, and
 * stores that name in the holder. A tap copies the entry's video link, image link and the holder's
 * stored title into the static AllAdsKeyPlace fields, then starts DisplayActivity.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.VideoItem;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity.DisplayActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

/**
 * Binds each entry of a language list to one tile of the shared kannadvideo layout: a thumbnail, a play icon
 * and a title in the Cabin font. Tapping a tile opens DisplayActivity for that entry.
 */
public class VideoItemAdepter<T extends VideoItem> extends RecyclerView.Adapter<VideoItemAdepter<T>.ViewHolder> {

    /**
     * Kept by reference and indexed by holder position both when binding and when handling taps.
     */
    private List<T> list;
    /**
     * Used only for Glide.with and for the asset manager that supplies Cabin.ttf.
     */
    private Context context;

    public VideoItemAdepter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kannadvideo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.progressBar.start();
        // asBitmap makes Glide decode the link as one still image; the launcher background shows
        // while it loads and when the load fails.
        Glide.with(context).asBitmap()
                .load(list.get(position).getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background).error(R.drawable.ic_launcher_background))
                .into(viewHolder.thumbnail);

        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.icon.setImageResource(R.drawable.play_button_video);
        // Loads Cabin.ttf from the app's assets folder on every bind.
        Typeface typeface =Typeface.createFromAsset(context.getAssets(),"Cabin.ttf");
        // Saved in the holder because the click listener, made once in the constructor, reads the
        // title from this field rather than from the list.
        viewHolder.Title = list.get(position).getName();
        viewHolder.titleView.setText(viewHolder.Title);
        viewHolder.titleView.setTypeface(typeface);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail,icon;

        RotateLoading progressBar;
        TextView titleView;
        String Title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.kannadvideo);
            progressBar = itemView.findViewById(R.id.kprogress);
            titleView = itemView.findViewById(R.id.kplay);
            icon = itemView.findViewById(R.id.playK);

            // Set once per holder; getLayoutPosition is read at tap time, so a reused holder opens
            // the entry it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), DisplayActivity.class);
                    // All three statics are written before startActivity so they hold the chosen
                    // entry when DisplayActivity starts; each later tap overwrites them.
                    AllAdsKeyPlace.Video = list.get(getLayoutPosition()).getVideo() ;
                    AllAdsKeyPlace.Title = Title;
                    AllAdsKeyPlace.Image =  list.get(getLayoutPosition()).getImage();
                    // The intent carries no extras, so DisplayActivity gets its video only through
                    // the AllAdsKeyPlace fields.
                    view.getContext().startActivity(intent);
                }
            });
        }
    }
}
