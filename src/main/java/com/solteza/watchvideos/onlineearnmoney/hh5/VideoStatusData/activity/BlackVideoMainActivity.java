/*
 * Shows status videos in a two-column grid under one tab per language, fetches them page by page
 * through ApiGetVideos, and saves a chosen one to storage with a progress bar and a completion
 * notification. onCreate builds the tabs from MainAppController's language list and loads the
 * first language. Each tab change calls loadLanguage, which clears the shared videos list, swaps
 * the scroll listener and asks for page 1. Pages come back through onGetVideoList, which appends
 * them to videos, the list the inner VideoAdapter reads by position. A row tap opens
 * DisplayActivity, and the row's button runs downloadVideo on a worker thread that reports back on
 * the UI thread.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.EndlessRecyclerOnScrollListener;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.MainAppController;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity.DisplayActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.splah.ApiGetVideos;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.splah.OnGetVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage.LangItem;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list.ModelVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list.VideoListModel;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.utility.NotificationClickReceiver;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.utility.OnProgressDownloadInterface;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The status feed: one tab per language from the splash ("All" first), a grid of the chosen
 * language's videos loaded page by page, playing in DisplayActivity and saved by Download.
 */
public class BlackVideoMainActivity extends AppCompatActivity implements OnGetVideo {

    /**
     * Channel id for the download notification; on Android O and later the channel is created
     * under this id right before each post, so both uses must share it.
     */
    private static final String CHANNEL_ID = "video_status";

    private Activity activity;
    TabLayout tabLanguage;
    RecyclerView rvVideos;
    ProgressBar pbDownload;
    GridLayoutManager manager;
    VideoAdapter videoAdapter;
    ArrayList<LangItem> languages;
    /**
     * Videos of the current language across every page loaded so far; the adapter and both click
     * handlers index into it by position, so every change to it must be followed by a notify call.
     */
    ArrayList<ModelVideo> videos = new ArrayList<>();
    /**
     * Starts as "All", the id that asks for every language, so the first load in onCreate matches
     * the first tab.
     */
    String languageId = "All";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_video_main);
        // Kept so the anonymous listeners and the adapter can use the screen as a Context without
        // writing BlackVideoMainActivity.this.
        activity = this;

        AllAdsKeyPlace.LoadInterstitialAds(this);
        PrefMethods.toolbar(activity, "Video Status", true);
        tabLanguage = findViewById(R.id.tabLanguage);
        rvVideos = findViewById(R.id.rvVideos);
        pbDownload = findViewById(R.id.pbDownload);

        // The same manager is passed to every endless-scroll listener built in loadLanguage.
        manager = new GridLayoutManager(activity, 2);
        rvVideos.setLayoutManager(manager);
        videoAdapter = new VideoAdapter();
        rvVideos.setAdapter(videoAdapter);

        // The splash fills this list with "All" first.
        languages = MainAppController.getInstance().getLanguages();
        // Tabs are added in list order, so a tab's position is also its index in languages, which
        // onTabSelected relies on.
        for (LangItem langItem : languages) {
            tabLanguage.addTab(tabLanguage.newTab().setText(langItem.getName()));
        }
        // Registered only after the tabs exist, so the automatic selection of the first added tab
        // doesn't trigger a load; the explicit loadLanguage call at the end of onCreate covers
        // that tab instead.
        tabLanguage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LangItem langItem = languages.get(tab.getPosition());
                // The "All" entry has only a name, which is also the id that means every language.
                loadLanguage(langItem.getId() != null ? langItem.getId() : langItem.getName());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // No selection event has fired for the first tab, so its videos are requested here
        // directly.
        loadLanguage(languageId);
    }

    /**
     * Empties the grid and loads the language's first page; scrolling near the end loads the next.
     */
    private void loadLanguage(String languageId) {
        this.languageId = languageId;
        // Clearing and notifying before the new page arrives keeps the previous language's videos
        // from mixing with the new ones.
        videos.clear();
        videoAdapter.notifyDataSetChanged();
        // The old listener is dropped because it would keep calling loadPage with the old page
        // count; a new instance carries none of the old one's scroll state.
        rvVideos.clearOnScrollListeners();
        rvVideos.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int page) {
                loadPage(page);
            }
        });
        // Pages are numbered from 1; every later page is requested by the scroll listener's
        // onLoadMore.
        loadPage(1);
    }

    private void loadPage(int page) {
        // Sends this activity as listener, category 0 and two empty strings together with the page
        // and the languageId field, which is read at call time, so a request always uses the tab
        // chosen last.
        ApiGetVideos.getInstance().setListener(this, 0, "", "", page, languageId);
    }

    @Override
    public void onGetVideoList(VideoListModel videoList) {
        // A null answer shows a toast and leaves the list untouched, so the grid keeps what it
        // already had.
        if (videoList == null) {
            Toast.makeText(activity, "Could not load videos, please try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Pages are appended rather than replaced, so the grid grows as the user scrolls.
        videos.addAll(videoList.getData());
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the video to Utility.createFile on a background thread, showing the progress, then
     * posts the notification that opens it.
     */
    private void downloadVideo(final ModelVideo modelVideo) {
        // Without write permission the request dialog is shown and nothing is downloaded in this
        // call; a later tap on the button starts it once permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            return;
        }
        // Null when storage is not mounted or the folder can't be made; the name comes from the
        // video id, so downloading the same video again writes over the same file.
        final File file = Utility.createFile(modelVideo);
        if (file == null) {
            Toast.makeText(activity, "Storage is not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reset before showing the bar so a finished earlier download's value doesn't flash.
        pbDownload.setProgress(0);
        pbDownload.setVisibility(View.VISIBLE);
        // Both callbacks touch views, so the worker thread only invokes them through
        // runOnUiThread.
        final OnProgressDownloadInterface progress = new OnProgressDownloadInterface() {
            @Override
            public void onProgress(int percent) {
                pbDownload.setProgress(percent);
            }

            @Override
            public void onFinish() {
                pbDownload.setVisibility(View.GONE);
                showNotification(modelVideo);
            }
        };
        // The network and file work run on a plain thread, since Android doesn't allow network
        // access on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection connection = new URL(modelVideo.getVideo()).openConnection();
                    // Gives -1 when the server sends no length, which keeps the percentage below
                    // at 0 until onFinish hides the bar.
                    final long total = connection.getContentLength();
                    long done = 0;
                    // Try-with-resources closes both streams before onFinish is posted, so the
                    // file is complete when the notification appears.
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // done * 100 is computed in long, so large files don't overflow; for
                            // example 3,000,000 of 12,000,000 bytes gives 25, and the value is
                            // final so the posted Runnable can capture it.
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // One UI post per buffer read, so a large file queues many small
                            // progress updates.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.onProgress(percent);
                                }
                            });
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.onFinish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, from a bad URL to a broken connection, deletes the partial
                    // file so a cut-off video isn't left under the download name.
                    file.delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pbDownload.setVisibility(View.GONE);
                            Toast.makeText(activity, "Download failed.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * A tap on the notification broadcasts to NotificationClickReceiver, which opens the file.
     */
    private void showNotification(ModelVideo modelVideo) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating one that already exists leaves it in place,
        // so repeating this for each download is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Video Status", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(activity, NotificationClickReceiver.class);
        // ModelVideo is Serializable, which lets the whole object travel in the broadcast to the
        // receiver.
        intent.putExtra("model_video", modelVideo);
        // The video id also serves as notification id and PendingIntent request code, so each
        // video gets its own notification, and a repeat download of the same video replaces its
        // earlier one.
        intent.putExtra(NotificationClickReceiver.EXTRA_NOTIFICATION_ID, modelVideo.getId());
        intent.putExtra("action", 0);
        // Android 12 and later require a mutability flag; FLAG_UPDATE_CURRENT refreshes the extras
        // of an existing PendingIntent with the same request code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, modelVideo.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationManager.notify(modelVideo.getId(), new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(modelVideo.getTitle())
                .setContentText("Download complete, tap to play.")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether and when the screen closes is left to
        // AllAdsKeyPlace.
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.black_video_main_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // Bound by position into videos, so the list and getItemCount always change together.
            ModelVideo modelVideo = videos.get(position);
            // Glide ties the load to this activity's lifecycle and replaces any earlier load on a
            // reused view, so a recycled cell doesn't keep another video's thumbnail; the launcher
            // background shows while loading and on error.
            Glide.with(activity).asBitmap()
                    .load(modelVideo.getThumbnail())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_launcher_background).error(R.drawable.ic_launcher_background))
                    .into(viewHolder.ivVideoThumb);
            viewHolder.tvVideoTitle.setText(modelVideo.getTitle());
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivVideoThumb;
            TextView tvVideoTitle;
            Button btnVideoDownload;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivVideoThumb = itemView.findViewById(R.id.ivVideoThumb);
                tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
                btnVideoDownload = itemView.findViewById(R.id.btnVideoDownload);

                // Listeners are set once per holder, and getAdapterPosition is read at click time,
                // so a holder reused for another row acts on the video it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // DisplayActivity reads the video from these static fields.
                        ModelVideo modelVideo = videos.get(getAdapterPosition());
                        AllAdsKeyPlace.Video = modelVideo.getVideo();
                        AllAdsKeyPlace.Title = modelVideo.getTitle();
                        AllAdsKeyPlace.Image = modelVideo.getThumbnail();
                        startActivity(new Intent(activity, DisplayActivity.class));
                    }
                });
                btnVideoDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrefMethods.bounceClick(view);
                        // Same position lookup as the row tap, so the download always matches the
                        // tapped cell.
                        downloadVideo(videos.get(getAdapterPosition()));
                    }
                });
            }
        }
    }
}
