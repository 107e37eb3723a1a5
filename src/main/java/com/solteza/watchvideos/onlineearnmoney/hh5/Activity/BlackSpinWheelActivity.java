/*
 * Runs a reward wheel. A tap on the spin button checks the stored spin count and the exact text of
 * tvTime, then either shows a wait or out-of-spins dialog or animates the wheel to a random angle.
 * When the animation ends, getSector maps the final angle to one of twelve labels, and that number
 * is added to the stored points. The same step updates the spin, scratch-card and counter values
 * kept as strings under PrefMethods keys, each parsed and rewritten on every change. The other
 * tiles open sibling activities or grant 20 points after an interstitial, and ad views are
 * requested while the screen is created.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.MainAppController;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import java.util.Random;

public class BlackSpinWheelActivity extends AppCompatActivity {
    /**
     * These three views are public static, so they can be reached without a reference to this
     * activity; the spin gates below read tvTime's text.
     */
    public static LinearLayout llWatchVideoAds;
    public static TextView tvTime;
    public static TextView tvWatchVideoAd;
    private Activity activity;
    private Dialog dialogAdLoad;
    private Dialog dialogOutOfSpin;
    private Dialog dialogTimer;
    private ImageView imgLuckyWheel;
    private ImageView imgSpinButton;
    private TextView tvSpin;
    /**
     * Twelve labels, one per 30-degree slice, indexed by getSector. The order starts at "02" and
     * ends with "01", so index 11 covers the slice around 360 degrees.
     */
    private static final String[] sectors = {"02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "01"};
    private static final Random random = new Random();
    /**
     * Target angle of the latest spin, always 7000 to 7359 once a spin has started; 0 before the
     * first spin.
     */
    private int degree = 0;
    /**
     * Start angle for the next animation, taken from the last target modulo 360.
     */
    private int degreeOld = 0;
    /**
     * Replaced by the "firstTimeLogin" extra when the intent carries extras; compared with "true"
     * to relabel the result dialog's button.
     */
    private String firstTimeLogin = "false";
    /**
     * Half of a 30-degree slice; getSector builds each slice's bounds from odd multiples of it.
     */
    private static final float HALF_SECTOR = 15.0f;
    LinearLayout llscratch;
    LinearLayout llvideo;
    LinearLayout llextra;

    /**
     * Adds point to both the "point" and "tempPoint" values, then calls toolbar again with the
     * screen title so it is rebuilt after the change.
     */
    public void addCoins(int point) {

        // Both stored values are parsed as integers, so each must hold a numeric string.
        int tempPoint = Integer.parseInt(PrefMethods.getTempPoint()) + point;
        PrefMethods.editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + point));
        PrefMethods.editor("tempPoint", String.valueOf(tempPoint));

        PrefMethods.toolbar(activity, getResources().getString(R.string.luckySpinner), true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_spin_wheel_activity);
        this.activity = this;
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        FrameLayout layout_bannerAds = findViewById(R.id.ad_view);

        new CommonAds().NativeBannerAdd120(this, layout_bannerAds);
        new CommonAds().Banner(this, findViewById(R.id.BannerAdsContainer));

        PrefMethods.sharedPreferences("UserData");
        PrefMethods.toolbar(this.activity, getResources().getString(R.string.luckySpinner), true);
        // With no extras, firstTimeLogin keeps its "false" default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.firstTimeLogin = bundle.getString("firstTimeLogin");
        }
        this.tvSpin = findViewById(R.id.tvSpin);
        tvTime = findViewById(R.id.tvTime);
        llextra = findViewById(R.id.llextracoin);
        llvideo = findViewById(R.id.llwatchvideos);
        llscratch = findViewById(R.id.llscratchcard);
        llWatchVideoAds = findViewById(R.id.llWatchVideoAds);
        tvWatchVideoAd = findViewById(R.id.tvWatchVideoAd);

        // Watch-video tile: shows an interstitial, starts the spin video-ad timer and grants a
        // fixed 20 points through addCoins.
        llWatchVideoAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.bounceClick(llWatchVideoAds);
                PrefMethods.musicPlayer(R.raw.click);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BlackSpinWheelActivity.this);
                MainAppController.timerVideoAd_spin().start();
                addCoins(20);

            }
        });

        // Each of these three tiles opens another activity through AllAdsKeyPlace.ChangeActivity,
        // passing "false" as the last argument.
        llscratch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.musicPlayer(R.raw.click);
                PrefMethods.bounceClick(llscratch);
                AllAdsKeyPlace.ChangeActivity(BlackSpinWheelActivity.this,BlackScratchCardActivity.class,"false");
            }
        });

        llvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.musicPlayer(R.raw.click);
                PrefMethods.bounceClick(llvideo);
                AllAdsKeyPlace.ChangeActivity(BlackSpinWheelActivity.this,BlackVideoSplashActivity.class,"false");

            }
        });

        llextra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.bounceClick(llextra);
                AllAdsKeyPlace.ChangeActivity(BlackSpinWheelActivity.this,BlackGetExtraCoinActivity.class,"false");
            }
        });

        this.imgLuckyWheel = findViewById(R.id.imgLuckyWheel);
        this.imgSpinButton = findViewById(R.id.imgSpinButton);
        // Shows the stored spin count as is, without parsing.
        this.tvSpin.setText("Spin Left: " + PrefMethods.getSpin());

        PrefMethods.bounceContinue(imgSpinButton);
        // Both branches set colorAccent here. onResume, which Android always runs after onCreate,
        // switches to colorPrimary when no spins are left.
        if (PrefMethods.getSpin().equals("0")) {
            this.tvSpin.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            this.tvSpin.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        this.imgSpinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled while the tap is handled; enabled again below, or when a started spin stops.
                BlackSpinWheelActivity.this.imgSpinButton.setEnabled(false);
                // The stored spin string is parsed on every tap; a count of 0 leads to a dialog
                // instead of a spin.
                if (Integer.parseInt(PrefMethods.getSpin()) == 0) {

                    PrefMethods.musicPlayer(R.raw.error);
                    // The pattern has no regex metacharacters, so this is an exact text
                    // comparison. The out-of-spins offer appears only when tvTime reads exactly
                    // "Time Left: 00"; otherwise the wait dialog is shown.
                    if (BlackSpinWheelActivity.tvTime.getText().toString().matches("Time Left: 00")) {
                        BlackSpinWheelActivity.this.dialogOutOfSpin = new Dialog(BlackSpinWheelActivity.this.activity, R.style.PopupDialog);
                        BlackSpinWheelActivity.this.dialogOutOfSpin.setContentView(R.layout.dialog_out_of_slotspin);
                        BlackSpinWheelActivity.this.dialogOutOfSpin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        BlackSpinWheelActivity.this.dialogOutOfSpin.show();
                        final TextView watch = BlackSpinWheelActivity.this.dialogOutOfSpin.findViewById(R.id.btnWatch);
                        final TextView letter = BlackSpinWheelActivity.this.dialogOutOfSpin.findViewById(R.id.btnLetter);
                        watch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PrefMethods.bounceClick(watch);
                                // The loading dialog is shown and dismissed within this same click
                                // handler, right after the spin values are reset.
                                BlackSpinWheelActivity.this.dialogAdLoad = new Dialog(BlackSpinWheelActivity.this.activity);
                                BlackSpinWheelActivity.this.dialogAdLoad.setContentView(R.layout.layout_dialog_ad_load);
                                BlackSpinWheelActivity.this.dialogAdLoad.setCancelable(false);
                                BlackSpinWheelActivity.this.dialogAdLoad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                Glide.with(BlackSpinWheelActivity.this.activity).load(R.drawable.ic_loading_gif_transparant).apply(new RequestOptions().centerCrop()).into((ImageView) BlackSpinWheelActivity.this.dialogAdLoad.findViewById(R.id.imgLoading));
                                BlackSpinWheelActivity.this.dialogAdLoad.show();
                                // Sets both "spin" and "spinCount" to "3", then refreshes the
                                // label and shows an interstitial.
                                PrefMethods.editor("spin", "3");
                                PrefMethods.editor("spinCount", "3");
                                BlackSpinWheelActivity.this.dialogAdLoad.dismiss();
                                BlackSpinWheelActivity.this.dialogOutOfSpin.dismiss();
                                BlackSpinWheelActivity.this.tvSpin.setText("Spin Left: " + PrefMethods.getSpin());
                                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(BlackSpinWheelActivity.this);
                                BlackSpinWheelActivity.this.tvSpin.setTextColor(BlackSpinWheelActivity.this.getResources().getColor(R.color.colorAccent));
                            }
                        });
                        letter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PrefMethods.bounceClick(letter);
                                BlackSpinWheelActivity.this.dialogOutOfSpin.dismiss();
                            }
                        });
                    } else {
                        // Out of spins and the timer text is not at zero: only a wait message with
                        // an OK button.
                        BlackSpinWheelActivity.this.dialogTimer = new Dialog(BlackSpinWheelActivity.this.activity, R.style.PopupDialog);
                        BlackSpinWheelActivity.this.dialogTimer.setContentView(R.layout.layout_dialog_spin_timer);
                        BlackSpinWheelActivity.this.dialogTimer.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        BlackSpinWheelActivity.this.dialogTimer.show();
                        Button btnOk = BlackSpinWheelActivity.this.dialogTimer.findViewById(R.id.btnOk);
                        ((TextView) BlackSpinWheelActivity.this.dialogTimer.findViewById(R.id.tvDescription)).setText("Please wait until 30 seconds to finish.");
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BlackSpinWheelActivity.this.dialogTimer.dismiss();
                            }
                        });
                    }
                    BlackSpinWheelActivity.this.imgSpinButton.setEnabled(true);
                } else {
                    // Spins remain; a spin is allowed only when tvTime reads exactly "Time Left:
                    // 00".
                    PrefMethods.bounceClick(imgSpinButton);
                    if (BlackSpinWheelActivity.tvTime.getText().toString().matches("Time Left: 00")) {
                        // setFillAfter keeps the wheel at the last target angle. Starting from
                        // that angle modulo 360 avoids a visible jump, because the same resting
                        // position is reached. For example, a last target of 7200 gives a start of
                        // 0.
                        BlackSpinWheelActivity.this.degreeOld = BlackSpinWheelActivity.this.degree % 360;
                        // nextInt(360) returns 0 to 359, so the target is 7000 to 7359. That is at
                        // least 19 full turns, and its remainder modulo 360 takes each value from
                        // 0 to 359 exactly once.
                        BlackSpinWheelActivity.this.degree = BlackSpinWheelActivity.random.nextInt(360) + 7000;
                        // rotate around the wheel's own centre
                        RotateAnimation rotateAnimation = new RotateAnimation(BlackSpinWheelActivity.this.degreeOld, BlackSpinWheelActivity.this.degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        // Seven seconds with a decelerating curve, so the wheel slows to a stop at
                        // the target.
                        rotateAnimation.setDuration(7000L);
                        rotateAnimation.setFillAfter(true);
                        rotateAnimation.setInterpolator(new DecelerateInterpolator());
                        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationStart(Animation animation) {
                                PrefMethods.musicPlayer(R.raw.spin_wheel);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                int reward;
                                try {
                                    // The pointer angle is 360 minus the wheel's resting angle, a
                                    // value from 1 to 360. For example, degree 7000 leaves
                                    // remainder 160 and angle 200, which is in slice 6 (195 to
                                    // 225), so the label is "08" and the reward is 8.
                                    reward = Integer.parseInt(BlackSpinWheelActivity.this.getSector(360 - (BlackSpinWheelActivity.this.degree % 360)));
                                } catch (NumberFormatException e) {
                                    // For angles 1 to 14, getSector returns null, parseInt throws
                                    // NumberFormatException, and the reward falls back to 1.
                                    reward = 1;
                                }
                                // Every value is read before any write. Points rise by the reward,
                                // spin falls by one, spinCount rises by one, and scratchBySpin
                                // falls by one.
                                int tempPoints = Integer.parseInt(PrefMethods.getTempPoint()) + reward;
                                int spinCount = Integer.parseInt(PrefMethods.getSpinCount()) + 1;
                                int spin = Integer.parseInt(PrefMethods.getSpin());
                                int scratchcard = Integer.parseInt(PrefMethods.getScratchBySpin()) - 1;
                                PrefMethods.editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + reward));
                                PrefMethods.editor("tempPoint", String.valueOf(tempPoints));
                                PrefMethods.editor("spin", String.valueOf(spin - 1));
                                // "spintemp" is read through the keyed getPoints overload and also
                                // increases by the reward.
                                PrefMethods.editor("spintemp", "" + (Integer.parseInt(PrefMethods.getPoints("spintemp")) + reward));
                                PrefMethods.editor("spinCount", String.valueOf(spinCount));
                                PrefMethods.editor("scratchBySpin", String.valueOf(scratchcard));
                                PrefMethods.toolbar(BlackSpinWheelActivity.this.activity, BlackSpinWheelActivity.this.getResources().getString(R.string.luckySpinner), true);

                                BlackSpinWheelActivity.this.tvSpin.setText("Spin Left: " + PrefMethods.getSpin());
                                if (PrefMethods.getSpin().equals("0")) {
                                    BlackSpinWheelActivity.this.tvSpin.setTextColor(BlackSpinWheelActivity.this.getResources().getColor(R.color.colorAccent));
                                }
                                PrefMethods.musicPlayer(R.raw.dialog);
                                Dialog dialog = new Dialog(BlackSpinWheelActivity.this.activity, R.style.PopupDialog);
                                dialog.setContentView(R.layout.dialog_dailycheckspinscratch);
                                FrameLayout frameLayout = dialog.findViewById(R.id.NativeContainar);
                                ImageView bannerLayout = dialog.findViewById(R.id.banner_layout);
                                new CommonAds().ShowDialogNativeAdd(BlackSpinWheelActivity.this, frameLayout, bannerLayout);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.show();
                                TextView tvDescription = dialog.findViewById(R.id.tvDescription);
                                final Button btnOk = dialog.findViewById(R.id.btnOk);
                                // Only the exact string "true" relabels the button.
                                if (BlackSpinWheelActivity.this.firstTimeLogin.equals("true")) {
                                    btnOk.setText("Next");
                                }
                                // When the decremented counter reaches "0", a scratch card is
                                // added and the counter is reset to "3". For example, a stored "1"
                                // becomes 0 here, so this spin also grants a card.
                                if (PrefMethods.getScratchBySpin().equals("0")) {
                                    tvDescription.setText("You won " + reward + " points," + " and get 1 scratch card!");
                                    PrefMethods.editor("scratch", String.valueOf(Integer.parseInt(PrefMethods.getScratch()) + 1));
                                    PrefMethods.editor("scratchBySpin", "3");
                                } else {
                                    tvDescription.setText("You won " + reward + " points!");
                                }
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PrefMethods.musicPlayer(R.raw.click);
                                        PrefMethods.bounceClick(btnOk);
                                        dialog.dismiss();
                                    }
                                });
                                // The spin timer starts after each completed spin. The button is
                                // enabled again only at this point, so taps made during the
                                // animation are ignored.
                                MainAppController.timerSpin().start();
                                BlackSpinWheelActivity.this.imgSpinButton.setEnabled(true);
                            }
                        });
                        // The listener above handles the reward, so the stored values change only
                        // after the animation ends.
                        BlackSpinWheelActivity.this.imgLuckyWheel.startAnimation(rotateAnimation);
                    } else {

                        // Spins remain but the timer text is not at zero: the wheel does not move,
                        // and a wait dialog with a native ad is shown.
                        PrefMethods.musicPlayer(R.raw.error);
                        BlackSpinWheelActivity.this.dialogTimer = new Dialog(BlackSpinWheelActivity.this.activity, R.style.PopupDialog);
                        BlackSpinWheelActivity.this.dialogTimer.setContentView(R.layout.layout_dialog_spin_timer);
                        FrameLayout frameLayout = BlackSpinWheelActivity.this.dialogTimer.findViewById(R.id.NativeContainar);
                        ImageView bannerLayout = BlackSpinWheelActivity.this.dialogTimer.findViewById(R.id.banner_layout);
                        new CommonAds().ShowDialogNativeAdd(BlackSpinWheelActivity.this, frameLayout, bannerLayout);
                        BlackSpinWheelActivity.this.dialogTimer.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        BlackSpinWheelActivity.this.dialogTimer.show();
                        Button btnOk = BlackSpinWheelActivity.this.dialogTimer.findViewById(R.id.btnOk);
                        ((TextView) BlackSpinWheelActivity.this.dialogTimer.findViewById(R.id.tvDescription)).setText("Please wait until 30 seconds to finish.");
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PrefMethods.musicPlayer(R.raw.click);
                                BlackSpinWheelActivity.this.dialogTimer.dismiss();
                            }
                        });
                        // A started spin enables the button again when the wheel stops.
                        BlackSpinWheelActivity.this.imgSpinButton.setEnabled(true);
                    }
                }
                PrefMethods.bounceContinue(imgSpinButton);
            }
        });
    }

    @Override
    protected  void onResume() {
        super.onResume();
        // Applies the colour by spin count every time the screen returns to the foreground,
        // including right after onCreate.
        if (PrefMethods.getSpin().equals("0")) {
            this.tvSpin.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            this.tvSpin.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Scans the twelve slices in order and returns the label of the first one that contains
     * degrees. Slice i spans [30i+15, 30i+45), so i=0 covers 15 to 44 and i=11 covers 345 to 374.
     * Any value from 15 to 374 finds a label; values from 0 to 14 return null.
     */
    private String getSector(int degrees) {
        int i = 0;
        String sector = null;
        do {
            int start = i * 2;
            // start is 2i, so the bounds are (2i+1)*15 and (2i+3)*15. For example, degrees 200
            // with i=6 gives 195 ≤ 200 < 225, which yields "08".
            if (degrees >= (start + 1) * HALF_SECTOR && degrees < (start + 3) * HALF_SECTOR) {
                try {
                    sector = sectors[i];
                } catch (Exception e) {
                    System.out.println("HHH..." + e.toString());
                }
            }
            i++;
            // Stops at the first match; the slices do not overlap, so at most one can match.
            if (sector != null) {
                break;
            }
        } while (i < sectors.length);
        return sector;
    }

    @Override
    public void onBackPressed() {

        // Back navigation goes through AllAdsKeyPlace instead of the default finish.
        AllAdsKeyPlace.BackPressWithAlternate(BlackSpinWheelActivity.this);

    }
}
