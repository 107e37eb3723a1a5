package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class BlackWithdrawActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout LL_400, LL_300, LL_250, LL_200, LL_150, LL_100;
    int rewarded_rs = 0, rewarded_coins = 0;
    Dialog dialog;
    ImageView user_image;
    EditText user_name, email_id, money, contact_number;
    LinearLayout get_payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_withdraw_activity);
        PrefMethods.sharedPreferences("UserData");
        PrefMethods.toolbar(this, getResources().getString(R.string.tranfsermoney), true);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        //native Add
        ImageView imgAds = findViewById(R.id.imgAds);
        FrameLayout frameLayNativeContainer = findViewById(R.id.NativeAdsContainer);

        CommonAds commonAds = new CommonAds();
        commonAds.NativeAdd(this, frameLayNativeContainer, imgAds);


        LL_400 = findViewById(R.id.LL_400);
        LL_300 = findViewById(R.id.LL_300);
        LL_250 = findViewById(R.id.LL_250);
        LL_200 = findViewById(R.id.LL_200);
        LL_150 = findViewById(R.id.LL_150);
        LL_100 = findViewById(R.id.LL_100);

        LL_400.setOnClickListener(this);
        LL_300.setOnClickListener(this);
        LL_250.setOnClickListener(this);
        LL_200.setOnClickListener(this);
        LL_150.setOnClickListener(this);
        LL_100.setOnClickListener(this);


    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void display_dioalog(int received_rs, Boolean is_dolar) {

        rewarded_rs = received_rs;


        //user have sufficient reward coins :)
        if (Integer.parseInt(PrefMethods.getPoints()) >= rewarded_coins) {
            dialog = new Dialog(this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.payment_dialog);
            dialog.show();

            user_image = dialog.findViewById(R.id.user_image);
            email_id = dialog.findViewById(R.id.email_id);
            user_name = dialog.findViewById(R.id.user_name);
            money = dialog.findViewById(R.id.amount);
            contact_number = dialog.findViewById(R.id.contact_number);

            get_payment = dialog.findViewById(R.id.get_payment);
            get_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!contact_number.getText().toString().equals("") && !contact_number.getText().toString().equals(null)) {
                        dialog.dismiss();

                        final ProgressDialog progressDialog = new ProgressDialog(BlackWithdrawActivity.this);
                        progressDialog.setMessage("Please Wait");
                        progressDialog.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Success_Dialog(is_dolar);
                            }
                        }, 3000);
                    } else
                        Toast.makeText(BlackWithdrawActivity.this, "Please enter the contact number", Toast.LENGTH_SHORT).show();
                }
            });

            if (is_dolar) {
                money.setText(String.valueOf(rewarded_rs) + " $");
            } else money.setText(String.valueOf(rewarded_rs) + " ₹");
        } else {

            dialog = new Dialog(this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.bjp_dialog);

            //load interstitial and add native Ad
            AllAdsKeyPlace.LoadInterstitialAds(this);

            FrameLayout NativeContainar = dialog.findViewById(R.id.NativeContainar);
            ImageView banner_layout = dialog.findViewById(R.id.banner_layout);
            CommonAds commonAds = new CommonAds();
            commonAds.ShowDialogNativeAdd(this, NativeContainar, banner_layout);


            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(false);


            LinearLayout dialog_btn = dialog.findViewById(R.id.dialog_btn);
            ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
            TextView dialog_title = dialog.findViewById(R.id.dialog_title);
            dialog_title.setText("Sorry");
            TextView reward_text = dialog.findViewById(R.id.reward_text);
            dialog_image.setImageResource(R.drawable.paisa_fail);
            reward_text.setText("You have not enough coins");

            dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefMethods.musicPlayer(R.raw.click);
                    dialog.dismiss();

                }
            });

            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    private void Success_Dialog(Boolean is_dollar) {
        int points = Integer.parseInt(PrefMethods.getPoints()) - rewarded_coins;
        PrefMethods.editor("point", String.valueOf(points));
        PrefMethods.editor("tempPoint", String.valueOf(points));

        dialog = new Dialog(BlackWithdrawActivity.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.bjp_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setCancelable(false);

        LinearLayout dialog_btn = dialog.findViewById(R.id.dialog_btn);
        ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        dialog_title.setText("Congratulations");
        TextView reward_text = dialog.findViewById(R.id.reward_text);
        dialog_image.setImageResource(R.drawable.bhajp);
        if (is_dollar) {
            reward_text.setText("You are going to receive " + rewarded_rs + "$ in 2 business days");
        } else reward_text.setText("You are going to receive " + rewarded_rs + "₹ in 2 business days");

        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        Boolean is_$ = false;
        switch (v.getId()) {
            case R.id.LL_400:
                rewarded_coins = 32000;
                display_dioalog(400, is_$);
                break;

            case R.id.LL_300:
                is_$ = false;
                rewarded_coins = 30000;
                display_dioalog(300, is_$);
                break;
            case R.id.LL_250:
                is_$ = false;
                rewarded_coins = 25000;
                display_dioalog(250, is_$);
                break;
            case R.id.LL_200:
                is_$ = false;
                rewarded_coins = 20000;
                display_dioalog(200, is_$);
                break;
            case R.id.LL_150:
                is_$ = false;
                rewarded_coins = 18000;
                display_dioalog(150, is_$);
                break;
            case R.id.LL_100:
                is_$ = false;
                rewarded_coins = 15000;
                display_dioalog(100, is_$);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
