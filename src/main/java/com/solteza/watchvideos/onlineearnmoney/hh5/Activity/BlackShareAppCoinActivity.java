/*
 * Opens the system share sheet with a line of text that names the app and links to its store page.
 * Back presses go through AllAdsKeyPlace.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

public class BlackShareAppCoinActivity extends AppCompatActivity {
    private Button btnShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_share_app_coin_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        PrefMethods.toolbar(this, "Invite Friends", true);

        btnShare = findViewById(R.id.btnShare);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.musicPlayer(R.raw.click);
                PrefMethods.bounceClick(btnShare);
                // The store link is built from this app's own package name.
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The text/plain type lets any app that accepts shared text appear in the list.
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Watch videos and earn money with "
                        + getResources().getString(R.string.app_name)
                        + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser asks every time, even if the user set a default share target.
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }
}
