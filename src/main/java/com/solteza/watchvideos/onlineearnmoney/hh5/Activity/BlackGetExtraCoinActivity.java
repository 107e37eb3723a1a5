/*
 * Pays 20 coins for each tap on a watch-video row. The tap shows an interstitial and starts the
 * slot timer from MainAppController, which is given the row and its label. It then adds 20 to the
 * point, tempPoint and Extratemp totals and runs the toolbar setup again. Back presses go through
 * AllAdsKeyPlace.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.MainAppController;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

public class BlackGetExtraCoinActivity extends AppCompatActivity {
    private LinearLayout llWatchVideoAds;
    private TextView tvWatchVideoAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_get_extra_coin_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        PrefMethods.toolbar(this, "Extra Coins", true);

        llWatchVideoAds = findViewById(R.id.llWatchVideoAds);
        tvWatchVideoAd = findViewById(R.id.tvWatchVideoAd);

        // Each tap adds a flat 20 coins, counted as extra coins in the history, and starts the
        // five-minute cooldown that keeps the row disabled.
        llWatchVideoAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.bounceClick(llWatchVideoAds);
                PrefMethods.musicPlayer(R.raw.click);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BlackGetExtraCoinActivity.this);
                // The timer receives the row and its text view, so it can update both while the
                // cooldown runs.
                MainAppController.timerVideoAd_Slot(llWatchVideoAds, tvWatchVideoAd).start();
                // All three totals are read before any is written. Each must hold integer text, or
                // parseInt throws. For example, a point value of "100" becomes "120".
                int point = Integer.parseInt(PrefMethods.getPoints()) + 20;
                int tempPoint = Integer.parseInt(PrefMethods.getTempPoint()) + 20;
                int extraTemp = Integer.parseInt(PrefMethods.getPoints("Extratemp")) + 20;
                PrefMethods.editor("point", String.valueOf(point));
                PrefMethods.editor("tempPoint", String.valueOf(tempPoint));
                PrefMethods.editor("Extratemp", String.valueOf(extraTemp));
                // Runs the toolbar setup again after the three writes.
                PrefMethods.toolbar(BlackGetExtraCoinActivity.this, "Extra Coins", true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }
}
