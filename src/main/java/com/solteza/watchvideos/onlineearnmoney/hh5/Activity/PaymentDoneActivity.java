/*
 * Shows a fixed confirmation screen with a single home button. Unlike the other screens, this one
 * does not override the back key.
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

/**
 * Shown when a redeem completes: the request was received and will be paid. The button returns
 * to the dashboard, closing the redeem screens above it.
 */
public class PaymentDoneActivity extends AppCompatActivity {
    private Button btnHome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_done_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        PrefMethods.toolbar(this, "Payment", false);

        btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.musicPlayer(R.raw.click);
                PrefMethods.bounceClick(btnHome);
                Intent intent = new Intent(PaymentDoneActivity.this, BlackDeshboardActivity.class);
                // CLEAR_TOP closes every screen above an existing dashboard. SINGLE_TOP lets that
                // dashboard receive the intent in onNewIntent instead of being created again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishes this screen too, in case it is not above the dashboard in the stack.
                finish();
            }
        });
    }
}
