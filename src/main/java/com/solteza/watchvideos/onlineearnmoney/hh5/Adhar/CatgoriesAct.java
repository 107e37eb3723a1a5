/*
 * Menu screen with two images: one opens PersnolCatActivity and the other opens
 * AdharGuideActivity. Each opens its screen only when a network connection is present and
 * otherwise shows a short toast. onCreate loads and shows the interstitial ad and fills two ad
 * slots before binding the images.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Adhar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class CatgoriesAct extends AppCompatActivity {
    public ImageView guide;
    public ImageView persnol;
    /**
     * Set to this at the top of onCreate so the ad calls and the listeners share one context
     * reference.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catgories);
        activity = this;

//key-1
        AllAdsKeyPlace.LoadInterstitialAds(activity);

//key-2
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);

//Native Ads
        LinearLayout nativeContainer = findViewById(R.id.native_container);

        new CommonAds().NativeAdd(CatgoriesAct.this, nativeContainer, findViewById(R.id.banner));

        // Second ad slot: the view with id BannnerCon is cast to RelativeLayout, so the layout
        // must declare it as one, or the cast throws ClassCastException.
        new CommonAds().NativeBannerAdd120(CatgoriesAct.this, ((RelativeLayout) findViewById(R.id.BannnerCon)));

        persnol = findViewById(R.id.persnol);
        guide = findViewById(R.id.guide);
        persnol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefMethods.isNetworkConnected(activity)) {
                    // No CommonUtilities.loanKey key is set on this path, so PersnolCatActivity
                    // must not rely on one being set here.
                    AllAdsKeyPlace.ChangeActivity(activity, PersnolCatActivity.class, "false");

                } else {
                    Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefMethods.isNetworkConnected(activity)) {
                    // No key is stored on this path either; AdharGuideActivity stores its own
                    // category word when one of its images is tapped.
                    AllAdsKeyPlace.ChangeActivity(activity, AdharGuideActivity.class, "false");
                } else {
                    Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hands the back press to the StartApp SDK before the default handling finishes the
        // screen.
        StartAppAd.onBackPressed(CatgoriesAct.this);
        super.onBackPressed();

    }
}
