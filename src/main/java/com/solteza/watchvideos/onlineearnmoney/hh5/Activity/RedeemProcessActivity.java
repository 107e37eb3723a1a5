/*
 * Runs a timed redeem progress screen and deducts coins once the user confirms. A worker thread
 * raises progressStatus by 5 every second until it reaches 100, which takes twenty steps. Each
 * value is posted through handler to the main thread, which animates the bar, ticks checkboxes at
 * 20, 40, 60, 75 and 90, and reveals btn_get_money at 100. Tapping that button checks the network,
 * subtracts the coin cost for the amount in money from the stored points, disables itself and
 * opens PaymentDoneActivity. onDestroy interrupts the worker and clears queued posts so no view is
 * touched after the screen is gone.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

public class RedeemProcessActivity extends AppCompatActivity implements View.OnClickListener {

    ProgressBar progressBar;
    /**
     * Written only by the worker thread once onCreate has reset it; the main thread receives a
     * copy of each value through the posted runnable instead.
     */
    public int progressStatus = 0;
    /**
     * Created while the activity is constructed on the main thread, so its posts run on the main
     * looper where views may be changed.
     */
    public Handler handler = new Handler();
    public CheckBox chk1, chk2, chk3, chk4, chk5;
    Button btn_get_money;
    /**
     * Rupee amount from the intent; 0 when the extra is missing, which matches no branch in
     * Calculate_Point, so nothing is deducted.
     */
    int money;
    /**
     * Kept in a field so onDestroy can interrupt it.
     */
    Thread progressThread;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_process);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        new CommonAds().NativeAdd(this, (LinearLayout) findViewById(R.id.native_container), (ImageView) findViewById(R.id.banner));

        Intent intent = getIntent();
        // RedeemActivity only sends the ten values 300 to 800 that Calculate_Point recognises.
        money = intent.getIntExtra("money", 0);

        btn_get_money = findViewById(R.id.btn_get_money);
        btn_get_money.setOnClickListener(this);

        chk1 = findViewById(R.id.checkBox1);
        chk2 = findViewById(R.id.checkBox2);
        chk3 = findViewById(R.id.checkBox3);
        chk4 = findViewById(R.id.checkBox4);
        chk5 = findViewById(R.id.checkBox5);


        progressBar = findViewById(R.id.progressBar1);
        progressStatus = 0;
        PrefMethods.sharedPreferences("UserData");
        PrefMethods.toolbar(this, getResources().getString(R.string.reedeemprocessactivity), true);

        // With a bar maximum of 100, 1000 / 100 gives 10 ms per unit, so each 5-unit step animates
        // over 50 ms, well inside the one-second sleep.
        final ProgressBarAnimation progressBarAnimation = new ProgressBarAnimation(progressBar, 1000);

        progressThread = new Thread(new Runnable() {

            @Override
            public void run() {

                // Stops after the iteration that reaches 100, i.e. after 20 steps of 5.
                while (progressStatus < 100) {


                    // Advance the progress value
                    progressStatus += 5;
                    try {
                        // Sleep for one second.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // The screen was left (see onDestroy): stop.
                        return;
                    }

                    // Update the progress bar with the value of this step; the worker may have
                    // moved on before the main thread runs this.
                    final int progress = progressStatus;
                    // Views can only be changed on the main thread, so each step's UI work is
                    // handed to handler rather than done here.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            progressBarAnimation.setProgress(progress);

                            // Exact equality works because every posted value is a multiple of 5,
                            // so 20, 40, 60, 75 and 90 are each hit once.
                            if (progress == 20) {
                                chk1.setButtonDrawable(R.drawable.check);
                            }
                            if (progress == 40) {
                                chk2.setButtonDrawable(R.drawable.check);
                            }
                            if (progress == 60) {
                                chk3.setButtonDrawable(R.drawable.check);
                            }
                            if (progress == 75) {
                                chk4.setButtonDrawable(R.drawable.check);
                            }
                            if (progress == 90) {
                                chk5.setButtonDrawable(R.drawable.check);
                            }
                            // The button becomes visible only on the last step, so
                            // PaymentDoneScreen cannot be reached before the sequence ends.
                            if (progress == 100) {

                                btn_get_money.setVisibility(View.VISIBLE);
                            }
                            Log.e("showprog", progress + "");
                        }
                    });
                }
            }
        });

        progressThread.start();
    }

    @Override
    protected void onDestroy() {
        // The interrupt wakes the sleeping worker, whose catch returns; removing queued callbacks
        // then drops steps already posted but not yet run.
        progressThread.interrupt();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Only btn_get_money is registered with this listener, so every click here is that button.
        PaymentDoneScreen();
    }

    public void PaymentDoneScreen() {
        // Points are deducted only when the redemption goes ahead, and the button is then disabled
        // so a second tap cannot charge them again.
        if (PrefMethods.isNetworkConnected(this)){
            Calculate_Point();
            btn_get_money.setEnabled(false);
            AllAdsKeyPlace.ChangeActivity(this, PaymentDoneActivity.class, "true");
        }
        else {
            Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Maps money to the same coin cost RedeemActivity checked (200 coins per rupee) and stores the
     * rest, floored at 0; e.g. money 300 with 65000 points stores "5000". Points are read again
     * here, so they reflect the balance at tap time.
     */
    public void Calculate_Point() {
        int current_point = Integer.parseInt(PrefMethods.getPoints());
        if (money == 300) {
            // With exactly 60000 points the strict test fails and the else branch stores 0, which
            // equals 60000 - 60000, so the floor covers the equal case too.
            if (current_point > 60000) {
                PrefMethods.editor("point", String.valueOf(current_point - 60000));
            } else {

                PrefMethods.editor("point", String.valueOf(0));
            }

        } else if (money == 350) {
            if (current_point > 70000) {
                PrefMethods.editor("point", String.valueOf(current_point - 70000));
            } else {

                PrefMethods.editor("point", String.valueOf(0));
            }

        } else if (money == 400) {
            if (current_point > 80000) {
                PrefMethods.editor("point", String.valueOf(current_point - 80000));
            } else {

                PrefMethods.editor("point", String.valueOf(0));
            }

        } else if (money == 450) {
            if (current_point > 90000) {
                PrefMethods.editor("point", String.valueOf(current_point - 90000));
            } else {

                PrefMethods.editor("point", String.valueOf(0));
            }

        } else if (money == 500) {
            if (current_point > 100000) {
                PrefMethods.editor("point", String.valueOf(current_point - 100000));
            } else {

                PrefMethods.editor("point", String.valueOf(0));
            }

        } else if (money == 550) {
            if (current_point > 110000) {
                PrefMethods.editor("point", String.valueOf(current_point - 110000));
            } else {

                PrefMethods.editor("point", String.valueOf(0));
            }

        } else if (money == 600) {
            if (current_point > 120000) {
                PrefMethods.editor("point", String.valueOf(current_point - 120000));
            } else {

                PrefMethods.editor("point", String.valueOf(0));
            }

        } else if (money == 700) {
            if (current_point > 140000) {
                PrefMethods.editor("point", String.valueOf(current_point - 140000));
            } else {

                PrefMethods.editor("point", String.valueOf(0));
            }

        } else if (money == 750) {
            if (current_point > 150000) {
                PrefMethods.editor("point", String.valueOf(current_point - 150000));
            } else {
                PrefMethods.editor("point", String.valueOf(0));
            }

        } else if (money == 800) {
            if (current_point > 160000) {
                PrefMethods.editor("point", String.valueOf(current_point - 160000));
            } else {
                PrefMethods.editor("point", String.valueOf(0));
            }

        }

    }

    @Override
    protected void onResume() {
        PrefMethods.toolbar(this, getResources().getString(R.string.reedeemprocessactivity), true);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Animates a ProgressBar from its current value to a target, spending a fixed time per unit of
     * distance.
     */
    public class ProgressBarAnimation extends Animation {
        private ProgressBar mProgressBar;
        private int mFrom;
        private int mTo;
        private long mStepDuration;

        public ProgressBarAnimation(ProgressBar pb, long totalDuration) {
            super();
            mProgressBar = pb;
            // Integer division: 1000 ms over a maximum of 100 gives 10 ms per unit; a maximum
            // above 1000 would give 0 and make every change instant.
            mStepDuration = totalDuration / pb.getMax();
        }

        /**
         * Clamps the target to 0..getMax() and starts from whatever the bar shows now, so a call
         * arriving mid-animation continues from the partly drawn value; e.g. 10 to 15 lasts 5 × 10
         * = 50 ms.
         */
        public void setProgress(int progress) {
            if (progress < 0) progress = 0;
            mTo = (progress > mProgressBar.getMax()) ? mProgressBar.getMax() : progress;
            mFrom = mProgressBar.getProgress();
            setDuration(Math.abs(mTo - mFrom) * mStepDuration);
            // The same Animation object is restarted on each call, replacing any run still in
            // progress.
            mProgressBar.startAnimation(this);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            // interpolatedTime goes from 0 to 1; with mFrom 10, mTo 15 and time 0.5 the value is
            // 12.5, cut to 12 by the int cast.
            int newValue = (int) (mFrom + (mTo - mFrom) * interpolatedTime);
            mProgressBar.setProgress(newValue);
        }
    }

}
