/*
 * onCreate finds the views, stores the ones the timers use in the static fields and wires three
 * handlers. The watch-video row adds 20 coins and starts its timer. The watch button refills the
 * scratches and shows a fresh card. The card's listener pays its reward, uses up one scratch,
 * shows the result dialog and starts the cooldown timer. addCoins is the shared credit step and
 * runs the toolbar setup again after each credit.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.MainAppController;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

/**
 * Scratch card screen: each card hides 1 to 10 points; scratching one uses a "scratch" and starts
 * a 30-second cooldown. The static views are written by MainAppController's scratch timers.
 */
public class BlackScratchCardActivity extends AppCompatActivity {
    /**
     * These fields are static so that MainAppController's timers can reach them. They hold the
     * views of the most recently created screen.
     */
    public static LinearLayout llWatchVideo;
    public static TextView tvWatchVideo;
    public static LinearLayout llMessage;
    public static Button btnWatch;
    public static ScratchCardView mScratchCard;
    public static TextView tvTimeScratch;
    public static TextView tvMessage;
    private Activity activity;
    private TextView tvScratch;

    /**
     * Adds the amount to point and tempPoint only. For example, a point value of "100" with 7
     * added becomes "107".
     */
    public void addCoins(int point) {
        int tempPoint = Integer.parseInt(PrefMethods.getTempPoint()) + point;
        PrefMethods.editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + point));
        PrefMethods.editor("tempPoint", String.valueOf(tempPoint));

        PrefMethods.toolbar(activity, getResources().getString(R.string.gamesScratchCard), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_scratch_card_activity);
        this.activity = this;
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        // Loads a native banner into the ad_view container.
        new CommonAds().NativeBannerAdd120(this, findViewById(R.id.ad_view));

        PrefMethods.toolbar(this.activity, getResources().getString(R.string.gamesScratchCard), true);

        this.tvScratch = findViewById(R.id.tvScratch);
        tvTimeScratch = findViewById(R.id.tvTimeScratch);
        llMessage = findViewById(R.id.llMessage);
        tvMessage = findViewById(R.id.tvMessage);
        btnWatch = findViewById(R.id.btnWatch);
        mScratchCard = findViewById(R.id.mScratchCard);
        llWatchVideo = findViewById(R.id.llWatchVideo);
        tvWatchVideo = findViewById(R.id.tvWatchVideo);

        // The counter is filled once here and updated again by the watch button and the scratch
        // listener.
        this.tvScratch.setText("Scratch Left: " + PrefMethods.getScratch());
        // With no scratch left the card stays hidden and only the watch button is offered.
        if (PrefMethods.getScratch().equals("0")) {
            tvMessage.setText("You have 0 scratch left, Please watch video to get more scratch.");
            llMessage.setVisibility(View.VISIBLE);
            btnWatch.setVisibility(View.VISIBLE);
            mScratchCard.setVisibility(View.GONE);
        }

        // Each tap adds a flat 20 coins and starts the scratch video-ad timer.
        llWatchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.bounceClick(llWatchVideo);
                PrefMethods.musicPlayer(R.raw.click);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BlackScratchCardActivity.this);
                MainAppController.timerVideoAd_scratch().start();
                addCoins(20);
            }
        });

        btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.bounceClick(btnWatch);
                PrefMethods.musicPlayer(R.raw.click);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BlackScratchCardActivity.this);
                // Sets the count to 3 outright rather than adding to it, so 0 becomes 3.
                PrefMethods.editor("scratch", "3");
                BlackScratchCardActivity.this.tvScratch.setText("Scratch Left: " + PrefMethods.getScratch());
                llMessage.setVisibility(View.GONE);
                btnWatch.setVisibility(View.GONE);
                // The card is reset with a new reward before it is made visible again.
                mScratchCard.clearCanvas();
                mScratchCard.setVisibility(View.VISIBLE);
            }
        });

        mScratchCard.setOnScratchListener(new ScratchCardView.OnScratchListener() {
            @Override
            public void onScratched(int reward) {
                // The reward goes to point, tempPoint and scratchcardTemp.
                addCoins(reward);
                PrefMethods.editor("scratchcardTemp", "" + (Integer.parseInt(PrefMethods.getPoints("scratchcardTemp")) + reward));
                // Uses up one scratch. For example, "3" becomes "2", and at "0" the watch button
                // is offered again.
                PrefMethods.editor("scratch", String.valueOf(Integer.parseInt(PrefMethods.getScratch()) - 1));
                BlackScratchCardActivity.this.tvScratch.setText("Scratch Left: " + PrefMethods.getScratch());

                PrefMethods.musicPlayer(R.raw.dialog);
                final Dialog dialog = new Dialog(BlackScratchCardActivity.this.activity, R.style.PopupDialog);
                dialog.setContentView(R.layout.dialog_dailycheckspinscratch);
                FrameLayout frameLayout = dialog.findViewById(R.id.NativeContainar);
                ImageView bannerLayout = dialog.findViewById(R.id.banner_layout);
                new CommonAds().ShowDialogNativeAdd(BlackScratchCardActivity.this, frameLayout, bannerLayout);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Only btnOk can close the dialog.
                dialog.setCancelable(false);
                dialog.show();
                TextView tvDescription = dialog.findViewById(R.id.tvDescription);
                final Button btnOk = dialog.findViewById(R.id.btnOk);
                tvDescription.setText("You won " + reward + " points!");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrefMethods.musicPlayer(R.raw.click);
                        PrefMethods.bounceClick(btnOk);
                        dialog.dismiss();
                    }
                });
                // The cooldown hides the card while it runs and brings back a fresh one, or the
                // watch button when no scratch is left.
                MainAppController.timerScratch().start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(BlackScratchCardActivity.this);
    }
}
