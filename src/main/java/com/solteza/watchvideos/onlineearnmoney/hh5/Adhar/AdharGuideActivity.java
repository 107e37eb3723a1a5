/*
 * Offers six loan categories as images. Tapping one while a network connection is present opens
 * AdharGuidedetailsActivity and records the category word in CommonUtilities.loanKey for that
 * screen to read. Without a connection the tap only shows a short toast. onCreate binds the six
 * images, loads and shows the interstitial ad and fills the native ad slot before attaching one
 * listener per image. The six listeners differ only in the key string they store.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Adhar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.CommonUtilities;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdharGuideActivity extends AppCompatActivity {
    ImageView personal;
    /**
     * Holds this activity so the anonymous listeners can pass it as the context; it is set at the
     * start of onCreate, before any listener can run.
     */
    Activity activity;
    ImageView home;
    ImageView businesss;
    ImageView education;
    ImageView car;
    ImageView gold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhar_guide);
        activity = this;

        personal = findViewById(R.id.personal);
        home = findViewById(R.id.home);
        businesss = findViewById(R.id.businesss);
        education = findViewById(R.id.education);
        car = findViewById(R.id.car);
        gold = findViewById(R.id.gold);

//key
        AllAdsKeyPlace.LoadInterstitialAds(AdharGuideActivity.this);
//key
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

//Native Ads
        LinearLayout nativeContainer = findViewById(R.id.native_container);

        new CommonAds().NativeAdd(AdharGuideActivity.this, nativeContainer, findViewById(R.id.banner));

        // Each key string written by these listeners must match the test in
        // AdharGuidedetailsActivity exactly, including "businesss". It must also stay a literal,
        // because that screen compares with == and so needs the same interned instance.
        personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefMethods.isNetworkConnected(activity)) {
                    // The key is stored only after ChangeActivity returns, while the details
                    // screen reads it in its own onCreate. This order works only if that onCreate
                    // runs after this handler finishes, as it does when the screen is opened
                    // through startActivity on the main thread.
                    AllAdsKeyPlace.ChangeActivity(activity, AdharGuidedetailsActivity.class, "false");

                    CommonUtilities.loanKey = "personal";
                } else {
                    // Without a connection nothing is stored and no screen opens, so loanKey keeps
                    // its previous value.
                    Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
                }

            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefMethods.isNetworkConnected(activity)) {
                    AllAdsKeyPlace.ChangeActivity(activity, AdharGuidedetailsActivity.class, "false");

                    CommonUtilities.loanKey = "home";
                } else {
                    Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
                }

            }
        });
        businesss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefMethods.isNetworkConnected(activity)) {
                    AllAdsKeyPlace.ChangeActivity(activity, AdharGuidedetailsActivity.class, "false");

                    CommonUtilities.loanKey = "businesss";
                } else {
                    Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
                }

            }
        });
        education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefMethods.isNetworkConnected(activity)) {
                    AllAdsKeyPlace.ChangeActivity(activity, AdharGuidedetailsActivity.class, "false");

                    CommonUtilities.loanKey = "education";
                } else {
                    Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
                }

            }
        });
        car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefMethods.isNetworkConnected(activity)) {
                    AllAdsKeyPlace.ChangeActivity(activity, AdharGuidedetailsActivity.class, "false");

                    CommonUtilities.loanKey = "car";
                } else {
                    Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
                }

            }
        });
        gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefMethods.isNetworkConnected(activity)) {
                    AllAdsKeyPlace.ChangeActivity(activity, AdharGuidedetailsActivity.class, "false");

                    CommonUtilities.loanKey = "gold";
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
        StartAppAd.onBackPressed(AdharGuideActivity.this);
        super.onBackPressed();

    }
}
