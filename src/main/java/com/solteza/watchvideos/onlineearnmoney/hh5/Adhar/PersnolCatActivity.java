/*
 * Builds a personal-loan menu. On creation it loads and shows an interstitial, fills the shared
 * toolbar with a back arrow, places a native ad and makes this activity the click listener of
 * eleven lender rows. Each tap plays a click sound and bounces the row. Only when a network is
 * connected does it store the row's one-letter key in the static CommonUtilities.loanKey and open
 * the detail screen. Back presses go through StartApp before the normal finish.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Adhar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.CommonUtilities;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Lists the eleven lenders of AdharDetailActivity. A tap stores that lender's key ("a" to "k") in
 * CommonUtilities.loanKey and opens AdharDetailActivity, which shows the offer for the key.
 */
public class PersnolCatActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds this screen as an Activity for the click handler and the ad and toolbar helpers.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persnol_cat);
        activity = this;

//key-1
        AllAdsKeyPlace.LoadInterstitialAds(activity);
//key-2
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);

        // The layout must include the toolbar, because toolbar looks up ivBack, tvTitle and
        // tvToolbarPoints in this activity; true makes the back arrow call onBackPressed.
        PrefMethods.toolbar(activity, "Personal Loan", true);

//Native Ads
        LinearLayout nativeContainer = findViewById(R.id.native_container);

        // Hands CommonAds the native_container layout and the view with id banner to place the
        // native ad.
        new CommonAds().NativeAdd(PersnolCatActivity.this, nativeContainer, findViewById(R.id.banner));

        // All eleven rows share this activity's onClick, which tells them apart by view id.
        findViewById(R.id.cashmama).setOnClickListener(this);
        findViewById(R.id.moneyloji).setOnClickListener(this);
        findViewById(R.id.instamoney).setOnClickListener(this);
        findViewById(R.id.flashcash).setOnClickListener(this);
        findViewById(R.id.mpokket).setOnClickListener(this);
        findViewById(R.id.kissht).setOnClickListener(this);
        findViewById(R.id.moneed).setOnClickListener(this);
        findViewById(R.id.gotocash).setOnClickListener(this);
        findViewById(R.id.cashbean).setOnClickListener(this);
        findViewById(R.id.moneytap).setOnClickListener(this);
        findViewById(R.id.loanfront).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        PrefMethods.musicPlayer(R.raw.click);
        PrefMethods.bounceClick(view);
        // The check runs after the sound and bounce, so an offline tap still gives feedback but
        // leaves loanKey unchanged and opens nothing.
        if (!PrefMethods.isNetworkConnected(activity)) {
            Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keys are the literals AdharDetailActivity compares against, in its order.
        switch (view.getId()) {
            // Each row id maps to one fixed letter, for example a tap on the moneyloji row stores
            // "b" and one on loanfront stores "k".
            case R.id.cashmama:
                CommonUtilities.loanKey = "a";
                break;
            case R.id.moneyloji:
                CommonUtilities.loanKey = "b";
                break;
            case R.id.instamoney:
                CommonUtilities.loanKey = "c";
                break;
            case R.id.flashcash:
                CommonUtilities.loanKey = "d";
                break;
            case R.id.mpokket:
                CommonUtilities.loanKey = "e";
                break;
            case R.id.kissht:
                CommonUtilities.loanKey = "f";
                break;
            case R.id.moneed:
                CommonUtilities.loanKey = "g";
                break;
            case R.id.gotocash:
                CommonUtilities.loanKey = "h";
                break;
            case R.id.cashbean:
                CommonUtilities.loanKey = "i";
                break;
            case R.id.moneytap:
                CommonUtilities.loanKey = "j";
                break;
            case R.id.loanfront:
                CommonUtilities.loanKey = "k";
                break;
        }
        // The intent carries only firstTimeLogin set to "false", so the lender choice reaches the
        // detail screen only through the static loanKey written just above.
        AllAdsKeyPlace.ChangeActivity(activity, AdharDetailActivity.class, "false");
    }

    @Override
    public void onBackPressed() {
        // StartApp handles the back press first, then super finishes the screen.
        StartAppAd.onBackPressed(PersnolCatActivity.this);
        super.onBackPressed();

    }
}
