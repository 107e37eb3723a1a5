package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.MainAppController;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.BlackVideoMainActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.splah.ApiGetLanguages;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.splah.OnGetLanguage;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage.LangData;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage.LangItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class BlackVideoSplashActivity extends Activity implements OnGetLanguage {


    Boolean Display_Timer = false;
    Dialog dialog;
    ImageView dialog_image;
    TextView reward_text, dialog_title, dialog_wait_message;
    LinearLayout dialog_btn;
    long time;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_video_splash_activity);

        getLanguages();

    }

    private boolean CheckTime(String key) {

        Long saved_time = PrefMethods.getLong(key, 0L);
        if (saved_time > 0) {
            Long currentTime = getCurrentTime();
            Long timeDiffinMillies = (currentTime - saved_time);
            time = TimeUnit.MINUTES.toMillis(300) - timeDiffinMillies;
            if (time < 0) {
                return false;
            } else
                return true;
        }

        return false;
    }

    private long getCurrentTime() {
        Date date = new Date();
        long time = date.getTime();
        return time;
    }


    private void display_dialog() {

        dialog = new Dialog(BlackVideoSplashActivity.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.bjp_dialog);

        //load interstitial and add native Ad
        AllAdsKeyPlace.LoadInterstitialAds(this);

        FrameLayout NativeContainar = dialog.findViewById(R.id.NativeContainar);
        ImageView banner_layout = dialog.findViewById(R.id.banner_layout);
        CommonAds commonAds = new CommonAds();
        commonAds.ShowDialogNativeAdd(this, NativeContainar, banner_layout);


        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);


        dialog_image = dialog.findViewById(R.id.dialog_image);
        reward_text = dialog.findViewById(R.id.reward_text);
        dialog_title = dialog.findViewById(R.id.dialog_title);
        dialog_wait_message = dialog.findViewById(R.id.dialog_wait_message);
        dialog_btn = dialog.findViewById(R.id.dialog_btn);


        if (Display_Timer) {
            dialog_title.setText("Sorry");
            dialog_wait_message.setVisibility(View.VISIBLE);
            dialog_wait_message.setText("Please try after");
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            startTimer(time, 1000);
        }


        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();

    }

    public void startTimer(long Time, long countDownInterval) {
        new CountDownTimer(Time, countDownInterval) {
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / 3600;
                seconds = seconds % 3600;
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String time = hours + ":" + minutes + ":" + seconds;
                reward_text.setText(time);
            }

            public void onFinish() {
                reward_text.setText("00:00:00");
                startActivity(new Intent(BlackVideoSplashActivity.this, BlackVideoMainActivity.class));
                finish();
                this.cancel();
            }
        }.start();
    }


    //FOR GETTING VIDEO CATEGORIES
    public void getLanguages() {
        if (isInternetOn()) {
            ApiGetLanguages.getInstance().setListener(this);
        } else {
            showNetworkAlert();
        }
    }


    public boolean isInternetOn() {
        boolean connected = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
        }
        return connected;
    }

    public void showNetworkAlert() {
        try {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.check_internet)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                            dialog.dismiss();

                        }

                    })
                    .show();
        } catch (Exception e) {
            Log.d("BadTokenException:::", "" + e.getMessage());
        }
    }


    @Override
    public void onGetLanguages(LangData langData) {
        LangItem langItemAll = new LangItem();
        langItemAll.setName("All");

        ArrayList<LangItem> videoCategory = langData.getVideoCategories();
        ArrayList<LangItem> dpCategory = langData.getDpCategories();
        ArrayList<LangItem> jokeCategory = langData.getJokeCategories();
        ArrayList<LangItem> statusCategory = langData.getTextCategories();
        MainAppController.getInstance().languages.clear();

        videoCategory.add(0, langItemAll);
        dpCategory.add(0, langItemAll);
        jokeCategory.add(0, langItemAll);
        statusCategory.add(0, langItemAll);

        MainAppController.getInstance().languages.addAll(videoCategory);

        startActivity(new Intent(BlackVideoSplashActivity.this, BlackVideoMainActivity.class));
        finish();
    }


}
