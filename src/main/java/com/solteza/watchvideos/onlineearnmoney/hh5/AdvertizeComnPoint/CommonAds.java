/*
 * Fills caller-supplied containers with ads, trying a Facebook Audience Network unit first and
 * falling back to a StartApp ad when the Facebook request calls onError. Loading is asynchronous:
 * each method only starts a request, and the container changes later, inside the listener
 * callbacks. Variants that take an ImageView treat it as a placeholder, hiding it when an ad is
 * shown and showing it again when the fallback fails. The dialog path is split in two:
 * NativeAddForDialog preloads into the static nativeAd and startAppNativeAd fields and records
 * progress in NativeAddLoaded, and ShowDialogNativeAdd later reads that shared state to choose
 * what to render, so the preload must run first. Much of the work sits in try/catch blocks that
 * print the stack trace and carry on, so failures show up only in the log.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.AppPrefs;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Has no instance fields; its only shared state is the static dialog fields, so every instance
 * reads and overwrites the same preload.
 */
public class CommonAds {

    /**
     * Facebook ad preloaded by NativeAddForDialog and rendered by ShowDialogNativeAdd when
     * NativeAddLoaded is 1. The three-argument NativeAdd declares a local of the same name, so it
     * never touches this field.
     */
    public static NativeAd nativeAd;
    // Dialog ad state: 0 loading, 1 Facebook ad loaded, 3 StartApp ad loaded, 4 StartApp ad failed
    private static int NativeAddLoaded = -1;
    /**
     * StartApp fallback for the dialog, assigned only when the Facebook preload errors;
     * ShowDialogNativeAdd reads its ads only in state 3, which is set after this object received
     * ads.
     */
    static StartAppNativeAd startAppNativeAd;

    //Normal Native Add
    public void NativeAdd(final Context context, final ViewGroup BannerContainer) {

        // Uses a rectangle AdView with its placement id written inline and a 250-high size, unlike
        // the native methods below, which read their ids from AppPrefs.
        AdView adView = new AdView(context, "YOUR_FB_RECTANGLE_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        // On success the rectangle replaces the container's contents; on error a StartApp ad is
        // inflated into the large layout instead.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                try {
                    // This local shadows the static startAppNativeAd, so this fallback never
                    // affects the dialog preload state.
                    StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
                    // Asks for two ads with bitmaps downloaded automatically, but only the first
                    // returned ad is shown. The result arrives later in onReceiveAd or
                    // onFailedToReceiveAd.
                    startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(2)
                            .setAutoBitmapDownload(true)
                            .setPrimaryImageSize(2), new AdEventListener() {
                        @Override
                        public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                            NativeAdDetails adDetails = null;
                            // Guards against a null or empty list before taking index 0, so
                            // adDetails stays null when nothing came back.
                            ArrayList<NativeAdDetails> templist = startAppNativeAd.getNativeAds();
                            if (templist != null && templist.size() > 0) {
                                adDetails = templist.get(0);
                            }
                            if (adDetails == null) {
                                // Routes an empty result to the failure callback, which is empty
                                // here, so the container keeps whatever it held before.
                                onFailedToReceiveAd(ad);
                                return;
                            }

                            // Inflated with attachToRoot false and then added explicitly. The
                            // container is not cleared first, unlike onAdLoaded, so the layout is
                            // appended after anything already in it.
                            LinearLayout adLayout = (LinearLayout) LayoutInflater.from(context)
                                    .inflate(R.layout.startapp_large_native_ads, BannerContainer, false);
                            // adDetails is reassigned above and so is not effectively final; this
                            // copy lets the click listener capture the chosen ad.
                            final NativeAdDetails finalAdDetails = adDetails;
                            BannerContainer.addView(adLayout);

                            ImageView ivimage = adLayout.findViewById(R.id.imgFreeApp);
                            TextView txtAdTitle = adLayout.findViewById(R.id.txtFreeApp);
                            TextView txtAdDesc = adLayout.findViewById(R.id.txtDesc);
                            LinearLayout nativeAdd = adLayout.findViewById(R.id.StartAppNativeAdd);
                            RatingBar rateAd = adLayout.findViewById(R.id.ratingBar);

                            ivimage.setEnabled(true);
                            txtAdTitle.setEnabled(true);
                            ivimage.setImageBitmap(adDetails.getImageBitmap());
                            txtAdTitle.setText(adDetails.getTitle());
                            txtAdDesc.setText(adDetails.getDescription());
                            rateAd.setRating(adDetails.getRating());
                            nativeAdd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + finalAdDetails.getPackacgeName()));
                                    context.startActivity(intent);
                                }
                            });
                        }

                        // Left empty: when the fallback also fails, nothing is added and no
                        // placeholder is restored.
                        @Override
                        public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

                        }
                    });
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("Medium", "Loaded");
                // Clearing before adding replaces any earlier ad or placeholder content with the
                // loaded rectangle.
                BannerContainer.removeAllViews();
                BannerContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
         // Only starts the request; the method returns at once, and the container changes only in
         // the callbacks above.
         adView.loadAd();
    }


    // Native Add, hiding the given image view once an ad is shown.
    public void NativeAdd(final Context context, final ViewGroup BannerContainer, final ImageView imageView) {
        try {
            // The placement id comes from AppPrefs. This local shadows the static nativeAd, so the
            // call leaves the dialog preload alone.
            NativeAd nativeAd = new NativeAd(context, new AppPrefs(context).getBG_Native_KEY());
            // Success renders the Facebook template and hides the placeholder; an error tries
            // StartApp, which hides or restores the placeholder depending on its outcome.
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
                        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(2)
                                        .setAutoBitmapDownload(true)
                                        .setPrimaryImageSize(2)
                                , new AdEventListener() {
                                    @Override
                                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                                        // Hides the placeholder as soon as the fallback answers,
                                        // before checking that an ad exists. For an empty
                                        // getNativeAds() result it goes GONE here, then the
                                        // failure callback makes it VISIBLE again.
                                        imageView.setVisibility(View.GONE);
                                        NativeAdDetails adDetails = null;
                                        ArrayList<NativeAdDetails> templist = startAppNativeAd.getNativeAds();
                                        if (templist != null && templist.size() > 0) {
                                            adDetails = templist.get(0);
                                        }
                                        if (adDetails == null) {
                                            onFailedToReceiveAd(ad);
                                            return;
                                        }
                                        // Uses the large layout with a rating bar, the same layout
                                        // as the rectangle fallback and the dialog's StartApp
                                        // branch.
                                        LinearLayout adLayout = (LinearLayout) LayoutInflater.from(context)
                                                .inflate(R.layout.startapp_large_native_ads, BannerContainer, false);
                                        final NativeAdDetails finalAdDetails = adDetails;
                                        BannerContainer.addView(adLayout);

                                        ImageView ivimage = adLayout.findViewById(R.id.imgFreeApp);
                                        TextView txtAdTitle = adLayout.findViewById(R.id.txtFreeApp);
                                        TextView txtAdDesc = adLayout.findViewById(R.id.txtDesc);
                                        LinearLayout nativeAdd = adLayout.findViewById(R.id.StartAppNativeAdd);
                                        RatingBar rateAd = adLayout.findViewById(R.id.ratingBar);
                                        rateAd.setRating(adDetails.getRating());
                                        ivimage.setEnabled(true);
                                        txtAdTitle.setEnabled(true);
                                        ivimage.setImageBitmap(adDetails.getImageBitmap());
                                        txtAdTitle.setText(adDetails.getTitle());
                                        txtAdDesc.setText(adDetails.getDescription());
                                        nativeAdd.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + finalAdDetails.getPackacgeName()));
                                                context.startActivity(intent);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailedToReceiveAd(
                                            com.startapp.android.publish.adsCommon.Ad ad) {
                                        // Restores the placeholder both for a real StartApp
                                        // failure and for an empty result routed here from
                                        // onReceiveAd.
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                }
                        );
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // Renders into the SDK's 300-high native template; the captured local
                        // nativeAd is the instance that just loaded.
                        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                        Log.e("Native Ad", "Loaded");
                        // The placeholder is hidden only after render returned. If render throws,
                        // the catch leaves both the placeholder and the container unchanged.
                        imageView.setVisibility(View.GONE);
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Starts the request; any exception from constructing or loading the ad is printed and
            // the container is left untouched.
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // Native Add Banner
    public void NativeBannerAdd120(final Context context, final ViewGroup BannerContainer) {
        try {
            // Uses the native banner id from AppPrefs and, on success, the 120-high banner
            // template; the fallback uses the smaller list layout.
            NativeBannerAd nativeAd = new NativeBannerAd(context, new AppPrefs(context).getBG_Native_Banner());
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        // Local StartApp instance, so this fallback does not disturb the static
                        // one used by the dialog.
                        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
                        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(2)
                                        .setAutoBitmapDownload(true)
                                        .setPrimaryImageSize(2)
                                , new AdEventListener() {
                                    @Override
                                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                                        NativeAdDetails adDetails = null;

                                        ArrayList<NativeAdDetails> templist = startAppNativeAd.getNativeAds();
                                        if (templist != null && templist.size() > 0) {
                                            adDetails = templist.get(0);
                                        }
                                        if (adDetails == null) {
                                            onFailedToReceiveAd(ad);
                                            return;
                                        }

                                        // Inflates the list-style layout and, unlike the large
                                        // layout, sets no rating. The view is appended without
                                        // clearing the container.
                                        LinearLayout adLayout = (LinearLayout) LayoutInflater.from(context)
                                                .inflate(R.layout.startapp_artist_list_native_ads, BannerContainer, false);
                                        final NativeAdDetails finalAdDetails = adDetails;
                                        // Added before its fields are filled; the inflated views
                                        // are then populated in place.
                                        BannerContainer.addView(adLayout);

                                        ImageView ivimage = adLayout.findViewById(R.id.imgFreeApp);
                                        TextView txtAdTitle = adLayout.findViewById(R.id.txtFreeApp);
                                        TextView txtAdDesc = adLayout.findViewById(R.id.txtDesc);
                                        LinearLayout nativeAdd = adLayout.findViewById(R.id.StartAppNativeAdd);
                                        ivimage.setEnabled(true);
                                        txtAdTitle.setEnabled(true);
                                        ivimage.setImageBitmap(adDetails.getImageBitmap());
                                        txtAdTitle.setText(adDetails.getTitle());
                                        txtAdDesc.setText(adDetails.getDescription());
                                        nativeAdd.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + finalAdDetails.getPackacgeName()));
                                                context.startActivity(intent);
                                            }
                                        });
                                    }

                                    // Empty: a failed fallback leaves the container as it was.
                                    @Override
                                    public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

                                    }
                                }
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try {
                        // Render the Native Ad Template
                        View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        // Add the Ad view into the ad container.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            // Only starts the request; nothing is shown until a callback fires.
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Native Add Banner
    public void NativeBannerAdd120(final Context context, final ViewGroup BannerContainer, final ImageView imageView) {
        try {
            // Same request as the two-argument variant; the extra ImageView is only a placeholder
            // whose visibility tracks the outcome.
            NativeBannerAd nativeAd = new NativeBannerAd(context, new AppPrefs(context).getBG_Native_Banner());
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
                        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(2)
                                        .setAutoBitmapDownload(true)
                                        .setPrimaryImageSize(2)
                                , new AdEventListener() {
                                    @Override
                                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                                        // Hidden before the empty check. For an empty list it goes
                                        // GONE here and then VISIBLE again through the failure
                                        // callback.
                                        imageView.setVisibility(View.GONE);
                                        NativeAdDetails adDetails = null;

                                        ArrayList<NativeAdDetails> templist = startAppNativeAd.getNativeAds();
                                        if (templist != null && templist.size() > 0) {
                                            adDetails = templist.get(0);
                                        }
                                        if (adDetails == null) {
                                            onFailedToReceiveAd(ad);
                                            return;
                                        }

                                        // Same list layout as the two-argument variant, so both
                                        // banner variants look alike when the fallback is used.
                                        LinearLayout adLayout = (LinearLayout) LayoutInflater.from(context)
                                                .inflate(R.layout.startapp_artist_list_native_ads, BannerContainer, false);
                                        final NativeAdDetails finalAdDetails = adDetails;
                                        BannerContainer.addView(adLayout);

                                        ImageView ivimage = adLayout.findViewById(R.id.imgFreeApp);
                                        TextView txtAdTitle = adLayout.findViewById(R.id.txtFreeApp);
                                        TextView txtAdDesc = adLayout.findViewById(R.id.txtDesc);
                                        Button btnDown = adLayout.findViewById(R.id.native_ad_call_to_action);
                                        LinearLayout nativeAdd = adLayout.findViewById(R.id.StartAppNativeAdd);
                                        ivimage.setEnabled(true);
                                        txtAdTitle.setEnabled(true);
                                        ivimage.setImageBitmap(adDetails.getImageBitmap());
                                        txtAdTitle.setText(adDetails.getTitle());
                                        txtAdDesc.setText(adDetails.getDescription());
                                        // The root layout carries the click, opening the store
                                        // listing for the ad's package.
                                        nativeAdd.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + finalAdDetails.getPackacgeName()));
                                                context.startActivity(intent);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                                        // Shows the placeholder again when StartApp fails or
                                        // returns no usable ad.
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                }
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try {
                        // Render the Native Ad Template
                        View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        // Placeholder hidden only once render has succeeded; a render exception
                        // skips this line and the clearing below.
                        imageView.setVisibility(View.GONE);
                        // Add the Ad view into the ad container.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            // Starts the asynchronous load; visibility changes happen only in the callbacks.
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Preloads a native ad for ShowDialogNativeAdd
    public void NativeAddForDialog(final Context context) {
        try {
            // State is set to loading before the request, so a ShowDialogNativeAdd call made now
            // takes its placeholder branch instead of rendering an ad that has not loaded.
            NativeAddLoaded = 0;
            // Replaces the static reference on each call, so a second preload drops the previous
            // ad from the field.
            nativeAd = new NativeAd(context, new AppPrefs(context).getBG_Native_KEY());
            // The listener shows nothing. It only records the outcome in NativeAddLoaded: 1 for
            // Facebook, then 3 or 4 for the StartApp fallback.
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        // Assigns the static field, not a local as the other fallbacks do, so
                        // ShowDialogNativeAdd can read the received ads later.
                        startAppNativeAd = new StartAppNativeAd(context);
                        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(2)
                                        .setAutoBitmapDownload(true)
                                        .setPrimaryImageSize(2)
                                , new AdEventListener() {
                                    @Override
                                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                                        // The StartApp ads now sit in startAppNativeAd, ready
                                        // to be rendered by ShowDialogNativeAdd.
                                        NativeAddLoaded = 3;
                                    }

                                    @Override
                                    public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                                        // ShowDialogNativeAdd treats 4 like 0 or -1 and shows the
                                        // placeholder.
                                        NativeAddLoaded = 4;
                                    }
                                }
                        );
                    } catch (Exception e) {

                        // If the StartApp request cannot be created, the state stays 0, which
                        // ShowDialogNativeAdd also handles as "show the placeholder".
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Nothing is rendered here; the ad waits in the static field until
                    // ShowDialogNativeAdd runs.
                    NativeAddLoaded = 1;
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {

            // A failure while creating the Facebook ad leaves the state at 0, so a later show call
            // falls to the placeholder branch.
            e.printStackTrace();
        }

    }

    /**
     * Chooses the content from NativeAddLoaded. State 1 renders the Facebook ad, state 3 renders
     * the first StartApp ad, and any other value (-1 before any preload, 0 while loading, 4 after
     * failure) shows the placeholder. The state is not reset, so a later call renders the same
     * preloaded ad again until NativeAddForDialog runs.
     */
    public void ShowDialogNativeAdd(final Context mContext, final ViewGroup BannerContainer, final ImageView imageView) {
        try {
            if (NativeAddLoaded == 1) {
                // The container is made visible in every branch, so the caller's container
                // visibility is always overridden.
                BannerContainer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                try {
                    // Renders the static nativeAd set by the preload into the 300-high template.
                    // If render throws, the placeholder has already been hidden above and stays
                    // hidden.
                    View view = NativeAdView.render(mContext, nativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    BannerContainer.removeAllViews();
                    BannerContainer.addView(view);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            } else if (NativeAddLoaded == 3) {
                // The container is shown and the placeholder hidden before the StartApp list is
                // checked.
                BannerContainer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                try {

                    NativeAdDetails adDetails = null;
                    // Reads the ads the preload received; state 3 is set only in that onReceiveAd,
                    // so startAppNativeAd is assigned here.
                    ArrayList<NativeAdDetails> templist = startAppNativeAd.getNativeAds();
                    if (templist != null && templist.size() > 0) {
                        adDetails = templist.get(0);
                    }
                    if (adDetails == null) {
                        // An empty list brings the placeholder back, while the container stays
                        // visible but gets no ad view.
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }

                    // Uses the same large layout as NativeAdd's fallback; it is appended without
                    // removeAllViews, unlike the state-1 branch.
                    LinearLayout adLayout = (LinearLayout) LayoutInflater.from(mContext)
                            .inflate(R.layout.startapp_large_native_ads, BannerContainer, false);
                    final NativeAdDetails finalAdDetails = adDetails;
                    BannerContainer.addView(adLayout);

                    ImageView ivimage = adLayout.findViewById(R.id.imgFreeApp);
                    TextView txtAdTitle = adLayout.findViewById(R.id.txtFreeApp);
                    TextView txtAdDesc = adLayout.findViewById(R.id.txtDesc);
                    LinearLayout nativeAdd = adLayout.findViewById(R.id.StartAppNativeAdd);
                    RatingBar rateAd = adLayout.findViewById(R.id.ratingBar);
                    rateAd.setRating(adDetails.getRating());
                    ivimage.setEnabled(true);
                    txtAdTitle.setEnabled(true);
                    ivimage.setImageBitmap(adDetails.getImageBitmap());
                    txtAdTitle.setText(adDetails.getTitle());
                    txtAdDesc.setText(adDetails.getDescription());
                    nativeAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + finalAdDetails.getPackacgeName()));
                            mContext.startActivity(intent);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Also taken while the preload is still in flight (state 0), in which case the
                // pending Facebook ad is destroyed. The static reference is kept and not set to
                // null.
                BannerContainer.setVisibility(View.VISIBLE);
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // The placeholder is shown instead of an ad; the container's existing children are
                // not removed here.
                imageView.setVisibility(View.VISIBLE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Facebook banner with its placement id written inline and a 50-high size; on error a StartApp
     * Banner view takes its place.
     */
    public void Banner(final Context mContext, final ViewGroup BannerContainer) {
        try {
            AdView adView = new AdView(mContext, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // The StartApp banner gets no listener, so its own load result is not observed
                    // here; the container is cleared and shows the new banner view at once.
                    Banner banner = new Banner(mContext);
                    BannerContainer.removeAllViews();
                    BannerContainer.addView(banner);
                    Log.e("StartappBanner", "Load");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("FBBanner", "Error" + ad);
                    try {
                        // Clearing first means a successful Facebook load replaces any earlier
                        // content in the container.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Starts the asynchronous load; any exception from creating or loading the view is
            // printed and the container stays as it was.
            adView.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
