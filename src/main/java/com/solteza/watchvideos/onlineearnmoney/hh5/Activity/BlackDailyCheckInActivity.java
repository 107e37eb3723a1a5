/*
 * Lets the user claim 10 points once per day from one button. The click handler compares today's
 * date with the stored check-in date. On a repeat it plays the error sound and opens the sorry
 * dialog. Otherwise it adds 10 to the point, tempPoint and Extratemp totals, stores today as the
 * check-in date, runs the toolbar setup again and opens the reward dialog. Both dialogs host a
 * native ad and close only from their own button. Back presses go through AllAdsKeyPlace.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One check-in per calendar day. The day of the last check-in is kept as "yyyy-MM-dd" text under
 * "checkInDate", so a check-in on any later date is allowed again.
 */
public class BlackDailyCheckInActivity extends AppCompatActivity {
    private Activity activity;
    private Button btnCheckIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_daily_check_in_activity);
        this.activity = this;
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        PrefMethods.toolbar(this.activity, "Daily Check In", true);

        this.btnCheckIn = findViewById(R.id.btnCheckIn);
        this.btnCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.bounceClick(btnCheckIn);
                // Locale.US keeps the digits in a form that compares as plain text whatever the
                // device language is. The default time zone makes the day change at local
                // midnight. A value stored late one evening differs in its day field from a tap
                // the next morning, so that tap pays.
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                // On first use the stored value defaults to "". That never equals a formatted
                // date, so the first tap on a fresh install passes this check.
                if (today.equals(PrefMethods.sharedPreferences("UserData").getString("checkInDate", ""))) {
                    PrefMethods.musicPlayer(R.raw.error);
                    showAlreadyCheckedIn();
                    // Returning here skips every write, so a second tap on the same day changes no
                    // total and no date.
                    return;
                }
                // The three totals are read before any write, as in the spin reward.
                int point = Integer.parseInt(PrefMethods.getPoints()) + 10;
                int tempPoint = Integer.parseInt(PrefMethods.getTempPoint()) + 10;
                int extraTemp = Integer.parseInt(PrefMethods.getPoints("Extratemp")) + 10;
                PrefMethods.editor("point", String.valueOf(point));
                PrefMethods.editor("tempPoint", String.valueOf(tempPoint));
                PrefMethods.editor("Extratemp", String.valueOf(extraTemp));
                // The date is stored only after all three totals are written.
                PrefMethods.editor("checkInDate", today);
                // Repeats the toolbar call from onCreate, now that the new totals are stored.
                PrefMethods.toolbar(activity, "Daily Check In", true);
                PrefMethods.musicPlayer(R.raw.dialog);
                showResult("You won 10 points for today's check in!");
            }
        });
    }

    /**
     * Shows the reward dialog with the given text and a native ad in its container.
     */
    private void showResult(String message) {
        final Dialog dialog = new Dialog(this.activity, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_dailycheckspinscratch);
        FrameLayout frameLayout = dialog.findViewById(R.id.NativeContainar);
        ImageView bannerLayout = dialog.findViewById(R.id.banner_layout);
        new CommonAds().ShowDialogNativeAdd(this, frameLayout, bannerLayout);
        // The transparent window background lets only the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches cannot close it, so btnOk is the only way out.
        dialog.setCancelable(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tvDescription)).setText(message);
        final Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.musicPlayer(R.raw.click);
                PrefMethods.bounceClick(btnOk);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the full-screen sorry dialog used when today's check-in has already been made.
     */
    private void showAlreadyCheckedIn() {
        final Dialog dialog = new Dialog(this.activity, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.bjp_dialog);
        FrameLayout nativeContainar = dialog.findViewById(R.id.NativeContainar);
        ImageView bannerLayout = dialog.findViewById(R.id.banner_layout);
        new CommonAds().ShowDialogNativeAdd(this, nativeContainar, bannerLayout);
        // Stretches the dialog window to the whole screen. It is set after setContentView, on the
        // dialog's window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ImageView) dialog.findViewById(R.id.dialog_image)).setImageResource(R.drawable.ic_sorry_emoji);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText("Sorry");
        ((TextView) dialog.findViewById(R.id.reward_text)).setText("You have already checked in today. Come back tomorrow!");
        // Unlike the reward dialog, this one stays cancelable, so back also closes it.
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.musicPlayer(R.raw.click);
                dialog.dismiss();
            }
        });
        // Shown only after the image, title and text are set.
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }
}
