/*
 * Fills RecyclerView rows from a list of Tamil items, giving each row a Glide-loaded thumbnail, a
 * play icon and the item name in the Cabin font. The list and context come from the constructor,
 * and each bind reads the image and name for one position. The attach, recycle and detach
 * callbacks all call onBindViewHolder again with the holder's layout position. When a row is
 * tapped, the item's video, title and image go into static fields of AllAdsKeyPlace before
 * DisplayActivity starts, because the intent carries no extras. Slide-and-fade helpers on the
 * holder animate rows in and out.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.InterstitialAd;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.Tamil;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity.DisplayActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

public class TamilAdepater extends RecyclerView.Adapter<TamilAdepater.ViewHolder> {

    /**
     * Held by reference, so getItemCount and the binds see the caller's current contents; the
     * screen updates only once the RecyclerView is notified.
     */
    private List<Tamil> list;
    private Context context;


    /**
     * Universal Image Loader configuration that caches in memory and on disk, respects EXIF,
     * decodes at ARGB_8888, and shows the dark card colour while loading.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .showImageOnLoading(R.color.cardview_dark_background)
            .cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();
    /**
     * The interstitial used by the load and show helpers, each of which does nothing while this is
     * null.
     */
    private InterstitialAd interstitialAd;


    public TamilAdepater(List<Tamil> list, Context context) {
        this.list = list;
        this.context = context;

        // Starts the interstitial load from the constructor; the helper skips it when no ad is set
        // or an ad is already loaded.
        loadFBInterstitial();

    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Rebinds the holder at its layout position whenever it is attached, which refreshes its
        // image, icon, title and font.
        onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // The same rebind runs again after recycling.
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
        // The kannadvideo layout is inflated with parent params and not attached, because the
        // RecyclerView attaches each row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kannadvideo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {


        // Glide only queues the load, so the spinner is hidden right after the request is made,
        // before any bitmap arrives.
        viewHolder.progressBar.start();
        // Loads the image URL as a bitmap; the launcher background is shown while loading and is
        // kept on failure.
        Glide.with(context).asBitmap()
                .load(list.get(position).getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background).error(R.drawable.ic_launcher_background))
                .into(viewHolder.thumbnail);

        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.icon.setImageResource(R.drawable.play_button_video);
        // Creates the Cabin typeface from the assets on every bind; a missing asset file throws.
        Typeface typeface =Typeface.createFromAsset(context.getAssets(),"Cabin.ttf");
        // Saved on the holder so that the tap handler can pass the title without another list
        // lookup.
        viewHolder.Title = list.get(position).getName();
        viewHolder.titleView.setText(viewHolder.Title);
        viewHolder.titleView.setTypeface(typeface);
    }


    @Override
    public int getItemCount() {
        // The number of rows is the list size, so an empty list gives an empty view.
        return list.size();
    }

    /**
     * Looks up the row's views once per inflation and holds the tap handling and the animation
     * helpers.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail,icon;

        RotateLoading progressBar;
        TextView titleView;
        /**
         * The most recently bound title, which is read on tap.
         */
        String Title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.kannadvideo);
            progressBar = itemView.findViewById(R.id.kprogress);
            titleView = itemView.findViewById(R.id.kplay);
            icon = itemView.findViewById(R.id.playK);


            // Set once per holder. Because it reads the position only when tapped, it follows the
            // holder's current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(view.getContext(), DisplayActivity.class);
                    // The video and image are taken from the list at the tap-time layout position,
                    // and the title from the holder; all three are assigned before startActivity.
                    AllAdsKeyPlace.Video = list.get(getLayoutPosition()).getVideo() ;
                    AllAdsKeyPlace.Title = Title;
                    AllAdsKeyPlace.Image =  list.get(getLayoutPosition()).getImage();
                    view.getContext().startActivity(intent);
                }
            });
        }
        /**
         * Sets the start state for animateAddImpl: the row is raised by 30% of its height and made
         * transparent, so a 200 px row begins at -60 px.
         */
        public void preAnimateRemoveImpl(final RecyclerView.ViewHolder holder) {
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);

        }

        /**
         * Animates the translation back to zero and the alpha up to one over 500 ms, with the
         * given listener receiving the events.
         */
        public void animateAddImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(500)
                    .setListener(listener)
                    .start();
        }

        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {

        }

        /**
         * Raises the row by 30% of its starting height as it fades out over 500 ms; a 150 px row
         * finishes at -45 px.
         */
        public void animateRemoveImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(500)
                    .setListener(listener)
                    .start();

        }
    }
    /**
     * Skipped when no ad object is set or an ad has already loaded.
     */
    private void loadFBInterstitial() {
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    /**
     * Shows the ad only after it has loaded; otherwise the call has no effect.
     */
    private void showFBInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
