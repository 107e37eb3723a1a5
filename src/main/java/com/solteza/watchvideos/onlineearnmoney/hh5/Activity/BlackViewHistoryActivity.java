package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class BlackViewHistoryActivity extends AppCompatActivity implements View.OnClickListener {

    TextView luckyspinpoint, scratchpoint;
    TextView videopoint;
    TextView Extrapoint;
    TextView withdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_view_history_activity);

        PrefMethods.sharedPreferences("UserData");
        PrefMethods.toolbar(this, getResources().getString(R.string.viewHistory), true);


        //native Add
        ImageView imgAds = findViewById(R.id.imgAds);
        FrameLayout frameLayNativeContainer = findViewById(R.id.NativeAdsContainer);
        CommonAds commonAds = new CommonAds();
        commonAds.NativeAdd(this, frameLayNativeContainer, imgAds);


        luckyspinpoint = findViewById(R.id.luckyspinpoint);
        scratchpoint = findViewById(R.id.scratchpoint);
        videopoint = findViewById(R.id.videopointss);
        Extrapoint = findViewById(R.id.dailyattendancepoint);
        withdraw = findViewById(R.id.withdraw);
        withdraw.setOnClickListener(this);


        luckyspinpoint.setText("" + PrefMethods.getPoints("spintemp"));
        scratchpoint.setText("" + PrefMethods.getPoints("scratchcardTemp"));

        videopoint.setText("" + PrefMethods.getPoints("videotemp"));
        Extrapoint.setText("" + PrefMethods.getPoints("Extratemp"));


        FrameLayout layBanner = findViewById(R.id.ad_view);
        new CommonAds().NativeBannerAdd120(this, layBanner);

    }

    @Override
    public void onClick(View v) {
        PrefMethods.musicPlayer(R.raw.click);
        switch (v.getId()) {
            case R.id.withdraw:
                AllAdsKeyPlace.ChangeActivity(this, BlackWithdrawActivity.class, "false");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
