/*
 * Acts as the Android Application object: it keeps static handles to itself and its context, fills
 * in default game counters in the UserData preferences whenever a key is missing, and builds
 * CountDownTimer objects that drive the countdown labels of the spin wheel, slot machine and
 * scratch card screens. Every timer factory returns a timer that has not been started, so the
 * caller must call start(). Five of the seven factories reach straight into static view fields of
 * BlackSpinWheelActivity, BlackScratchCardActivity or BlackSlotMachineActivity, so those fields
 * must be assigned before such a timer ticks. It also holds a language list that other code
 * reaches through getInstance().
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackScratchCardActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackSlotMachineActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackSpinWheelActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage.LangItem;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@SuppressLint("Registered")
public class MainAppController extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate and kept for the life of the process; the timers resolve their colors
     * through getContext(), which returns null before onCreate.
     */
    private static Context context;
    /**
     * Null until onCreate runs; getInstance() returns it as is.
     */
    private static MainAppController mInstance;

    public static boolean isFullScreenApiLoaded;
    public static boolean isCategoryApiLoaded;
    public static boolean isLanguageApiLoaded;

    /**
     * Shared language list; setLanguages swaps this reference instead of refilling the list, so
     * anyone still holding the old list does not see the new items.
     */
    public ArrayList<LangItem> languages=new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static handles are set before the preference seeding below, so any code reached
        // from there can already use getInstance() and getContext().
        mInstance = this;
        if (context == null) {
            context = MainAppController.this;
        }

        // Registers this object for every activity's lifecycle events; the callback methods below
        // all have empty bodies.
        registerActivityLifecycleCallbacks(this);

        // Each default is written only when its key is absent, so values already stored survive
        // restarts; each key has its own try, so a failure on one still lets the rest be seeded.
        // Defaults are strings: spin, scratch, filp and slot get 5, scratchBySpin gets 3,
        // tempPoint gets 0.
        try {
            if (!PrefMethods.sharedPreferences("UserData").contains("spin")) {
                PrefMethods.editor("spin", "5");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (!PrefMethods.sharedPreferences("UserData").contains("scratch")) {
                PrefMethods.editor( "scratch", "5");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (!PrefMethods.sharedPreferences("UserData").contains("filp")) {
                PrefMethods.editor( "filp", "5");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (!PrefMethods.sharedPreferences("UserData").contains("scratchBySpin")) {
                PrefMethods.editor( "scratchBySpin", "3");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (!PrefMethods.sharedPreferences("UserData").contains("slot")) {
                PrefMethods.editor( "slot", "5");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (!PrefMethods.sharedPreferences("UserData").contains("tempPoint")) {
                PrefMethods.editor( "tempPoint", "0");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the context captured in onCreate, or null before that.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Builds a 30-second timer that ticks once per second and writes the seconds left into
     * BlackSpinWheelActivity.tvTime in white; on finish the label turns the primary color and
     * reads 00.
     */
    public static CountDownTimer timerSpin() {
        return new CountDownTimer(30000, 1000) { // adjust the milli seconds here
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                BlackSpinWheelActivity.tvTime.setTextColor(getContext().getResources().getColor(R.color.white));
                // Seconds within the current minute: total seconds minus whole minutes times 60.
                // With 29400 ms left, toSeconds gives 29 and toMinutes gives 0, so the label reads
                // 29. On a 30-second timer the minute part is always 0.
                String text = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                BlackSpinWheelActivity.tvTime.setText("Time Left: " + text);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                BlackSpinWheelActivity.tvTime.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                BlackSpinWheelActivity.tvTime.setText("Time Left: 00");
            }
        };
    }

    /**
     * Same 30-second countdown as timerSpin, but on the button passed in. The padding narrows to
     * 40 while counting and widens back to 80 when the label returns to Spin.
     */
    public static CountDownTimer timerSlotSpin(Button tvTime) {
        return new CountDownTimer(30000, 1000) { // adjust the milli seconds here
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                tvTime.setPadding(40,0,40,0);
                tvTime.setTextColor(getContext().getResources().getColor(R.color.white));
                String text = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                tvTime.setText("Time Left: " + text);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                tvTime.setPadding(80,0,80,0);
                tvTime.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                tvTime.setText("Spin");
            }
        };
    }

    /**
     * Five-minute cooldown for the spin screen's video-ad button. The button is disabled here,
     * when the timer is built rather than when start() is called, and only onFinish enables it
     * again.
     */
    public static CountDownTimer timerVideoAd_spin() {
        BlackSpinWheelActivity.llWatchVideoAds.setEnabled(false);
        return new CountDownTimer(300000, 1000) { // adjust the milli seconds here
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                // Formats minutes and seconds as mm:ss. With 185000 ms left, toMinutes gives 3 and
                // toSeconds gives 185, and 185 - 180 = 5, so the text is 03:05.
                String text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                BlackSpinWheelActivity.tvWatchVideoAd.setText("Watch Video Ads: " + text);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                BlackSpinWheelActivity.tvWatchVideoAd.setText("Watch Video Ads");
                BlackSpinWheelActivity.llWatchVideoAds.setEnabled(true);
            }
        };
    }

    /**
     * Same five-minute cooldown as timerVideoAd_spin, but on the layout and label passed in, which
     * the timer holds until it finishes.
     */
    public static CountDownTimer timerVideoAd_Slot(LinearLayout llWatchVideoAds, TextView tvWatchVideoAd) {
        llWatchVideoAds.setEnabled(false);
        return new CountDownTimer(300000, 1000) { // adjust the milli seconds here
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                String text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                tvWatchVideoAd.setText("Watch Video Ads: " + text);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                tvWatchVideoAd.setText("Watch Video Ads");
                llWatchVideoAds.setEnabled(true);
            }
        };
    }

    /**
     * Same five-minute cooldown for the scratch card screen, using its static llWatchVideo and
     * tvWatchVideo fields.
     */
    public static CountDownTimer timerVideoAd_scratch() {
        BlackScratchCardActivity.llWatchVideo.setEnabled(false);
        return new CountDownTimer(300000, 1000) { // adjust the milli seconds here
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                String text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                BlackScratchCardActivity.tvWatchVideo.setText("Watch Video Ads: " + text);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                BlackScratchCardActivity.tvWatchVideo.setText("Watch Video Ads");
                BlackScratchCardActivity.llWatchVideo.setEnabled(true);
            }
        };
    }

    /**
     * 30-second wait between scratches. Every tick hides the card and the watch button, shows the
     * message panel, and writes the seconds left both into the message and into the time label.
     */
    public static CountDownTimer timerScratch() {
        return new CountDownTimer(30000, 1000) { // adjust the milli seconds here
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                BlackScratchCardActivity.llMessage.setVisibility(View.VISIBLE);
                BlackScratchCardActivity.btnWatch.setVisibility(View.GONE);
                BlackScratchCardActivity.mScratchCard.setVisibility(View.GONE);
                BlackScratchCardActivity.tvTimeScratch.setTextColor(getContext().getResources().getColor(R.color.white));
                String text = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                BlackScratchCardActivity.tvMessage.setText("Please wait until " + text + " seconds to finish.");
                BlackScratchCardActivity.tvTimeScratch.setText("Time Left: " + text);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {

                // The scratch count is compared as a string, so only the exact value "0" keeps the
                // card hidden and shows the watch button; any other value hides the message panel
                // and shows the card.
                if (PrefMethods.getScratch().equals("0")) {
                    BlackScratchCardActivity.tvMessage.setText("You have 0 scratch left, Please watch video to get more scratch.");
                    BlackScratchCardActivity.btnWatch.setVisibility(View.VISIBLE);
                    BlackScratchCardActivity.mScratchCard.setVisibility(View.GONE);
                } else {
                    BlackScratchCardActivity.llMessage.setVisibility(View.GONE);
                    BlackScratchCardActivity.mScratchCard.setVisibility(View.VISIBLE);
                }
                // clearCanvas runs in both branches, whether or not the card is being shown.
                BlackScratchCardActivity.mScratchCard.clearCanvas();
                BlackScratchCardActivity.tvTimeScratch.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                BlackScratchCardActivity.tvTimeScratch.setText("Time Left: 00");
            }
        };
    }

    /**
     * 30-second countdown for the slot machine label. While counting, its background is tinted red
     * with SRC_ATOP and the text is white; on finish the tint becomes light gray, the text black,
     * and the label reads 00.
     */
    public static CountDownTimer timerSlot() {
        return new CountDownTimer(30000, 1000) { // adjust the milli seconds here
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                BlackSlotMachineActivity.tvTimeLeft.getBackground().setColorFilter(getContext().getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                BlackSlotMachineActivity.tvTimeLeft.setTextColor(getContext().getResources().getColor(R.color.white));
                String text = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                BlackSlotMachineActivity.tvTimeLeft.setText("Time Left : " + text);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                BlackSlotMachineActivity.tvTimeLeft.getBackground().setColorFilter(getContext().getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
                BlackSlotMachineActivity.tvTimeLeft.setTextColor(getContext().getResources().getColor(R.color.black));
                BlackSlotMachineActivity.tvTimeLeft.setText("Time Left : 00");
            }
        };
    }

    /**
     * synchronized only guards this read; the field is assigned in onCreate and is null before it.
     */
    public static synchronized MainAppController getInstance() {
        return mInstance;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * on platforms without built-in multidex support.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public ArrayList<LangItem> getLanguages() {
        return languages;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show up through
     * getLanguages().
     */
    public void setLanguages( ArrayList<LangItem> languages ) {
        this.languages = languages;

    }
}
