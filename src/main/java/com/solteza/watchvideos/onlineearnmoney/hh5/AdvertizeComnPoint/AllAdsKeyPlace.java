package com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Interstitial loading and showing shared by every screen, the screen-to-screen move, and the
 * video picked in a full-screen video list (read by DisplayActivity).
 */
public class AllAdsKeyPlace {

    /**
     * Null until a video tile is tapped; VideoItemAdepter writes all three before starting
     * DisplayActivity.
     */
    public static String Video;
    public static String Title;
    public static String Image;

    /**
     * One ad shared by every screen; each LoadInterstitialAds call replaces it.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Counts back presses across all screens for the life of the process.
     */
    private static int backPressCount = 0;

    /**
     * Requests a Facebook interstitial for ShowInterstitialAdsOnCreate and preloads the native ad
     * that CommonAds.ShowDialogNativeAdd later shows in dialogs.
     */
    public static void LoadInterstitialAds(Activity activity) {
        new CommonAds().NativeAddForDialog(activity);
        // Of the listener's callbacks, only errors do anything, and they are just logged.
        interstitialAd = new InterstitialAd(activity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The "" + prefix turns a null message into "null" for Log.
                Log.e("FBInterstitial", "" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    // Shows the Facebook interstitial when it has loaded, otherwise a StartApp one.
    public static void ShowInterstitialAdsOnCreate(Activity activity) {
        // The null check covers a show call made before any load.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            StartAppAd.showAd(activity);
        }
    }

    // Opens the screen, passing firstTimeLogin as the "firstTimeLogin" extra.
    public static void ChangeActivity(Activity activity, Class<?> screen, String firstTimeLogin) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("firstTimeLogin", firstTimeLogin);
        activity.startActivity(intent);
    }

    // Closes the screen; every second back press also shows an interstitial.
    public static void BackPressWithAlternate(Activity activity) {
        // Example: presses 1 and 3 only close the screen, while presses 2 and 4 also show an ad.
        backPressCount++;
        if (backPressCount % 2 == 0) {
            ShowInterstitialAdsOnCreate(activity);
        }
        activity.finish();
    }
}
