/*
 * Shows a redeem screen where each of ten rupee amounts has two cards (ids ending in _pp and _pt)
 * that behave identically. A tap reads the stored coin count from PrefMethods.getPoints and
 * compares it with a threshold of 200 coins per rupee. If the user has enough, the rupee amount
 * goes to RedeemProcessActivity as the "money" extra. Otherwise a dialog reports the shortfall.
 * onCreate inflates the layout, shows ads and sets the toolbar before init looks up the cards, so
 * the views exist when listeners are attached.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

public class RedeemActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Twenty cards, two per amount; the number inside each id is not the amount redeemed, e.g.
     * cv_35_* leads to 300 and cv_2000_* to 800.
     */
    CardView cv_35_pp, cv_35_pt, cv_80_pp, cv_80_pt, cv_135_pp, cv_135_pt, cv_160_pp, cv_160_pt, cv_215_pp, cv_215_pt, cv_260_pp, cv_260_pt;
     CardView cv_500_pp, cv_500_pt, cv_750_pp, cv_750_pt, cv_1000_pp, cv_1000_pt, cv_2000_pp, cv_2000_pt;
    private Dialog dialog;
    /**
     * Scratch values written by onClick on every tap; actual_point is the parsed coin count and
     * remaining_point the shortfall shown in the dialog.
     */
    int remaining_point,actual_point;
    TextView tv_user_win, atv_coin_value;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
         // The interstitial is loaded before the call that shows it on create, matching the order
         // RedeemProcessActivity uses too.
         AllAdsKeyPlace.LoadInterstitialAds(this);
         AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
         // The same preferences and toolbar calls run again in onResume, so they repeat each time
         // the screen returns to the foreground.
         PrefMethods.sharedPreferences("UserData");
         PrefMethods.toolbar(this, getResources().getString(R.string.reedeemactivity), true);

        atv_coin_value =findViewById(R.id.atv_coin_value);
        tv_user_win = findViewById(R.id.tv_user_win);
       // Two separate containers each get their own native banner from a fresh CommonAds instance.
       new CommonAds().NativeBannerAdd120(RedeemActivity.this, (RelativeLayout) findViewById(R.id.BannerAdsContainer));
       new CommonAds().NativeBannerAdd120(RedeemActivity.this, (RelativeLayout) findViewById(R.id.BannerAdsContainer1));
        // Must run after setContentView; findViewById only finds the cards once the layout is
        // inflated.
        init();

    }

    @Override
    protected void onResume() {
        // Called before super.onResume, so the toolbar is set up again whenever the user comes
        // back from RedeemProcessActivity or elsewhere.
        PrefMethods.sharedPreferences("UserData");
        PrefMethods.toolbar(this, getResources().getString(R.string.reedeemactivity), true);
        super.onResume();
    }

    /**
     * Registers this activity as the click listener for all twenty cards, so onClick tells them
     * apart only by view id.
     */
    public void init() {
        cv_35_pp = findViewById(R.id.cv_35_pp);
        cv_35_pp.setOnClickListener(this);
        cv_35_pt = findViewById(R.id.cv_35_pt);
        cv_35_pt.setOnClickListener(this);
        cv_80_pp = findViewById(R.id.cv_80_pp);
        cv_80_pp.setOnClickListener(this);
        cv_80_pt = findViewById(R.id.cv_80_pt);
        cv_80_pt.setOnClickListener(this);
        cv_135_pp = findViewById(R.id.cv_135_pp);
        cv_135_pp.setOnClickListener(this);
        cv_135_pt = findViewById(R.id.cv_135_pt);
        cv_135_pt.setOnClickListener(this);
        cv_160_pp = findViewById(R.id.cv_160_pp);
        cv_160_pp.setOnClickListener(this);
        cv_160_pt = findViewById(R.id.cv_160_pt);
        cv_160_pt.setOnClickListener(this);
        cv_215_pp = findViewById(R.id.cv_215_pp);
        cv_215_pp.setOnClickListener(this);
        cv_215_pt = findViewById(R.id.cv_215_pt);
        cv_215_pt.setOnClickListener(this);
        cv_260_pp = findViewById(R.id.cv_260_pp);
        cv_260_pp.setOnClickListener(this);
        cv_260_pt = findViewById(R.id.cv_260_pt);
        cv_260_pt.setOnClickListener(this);
        cv_500_pp = findViewById(R.id.cv_500_pp);
        cv_500_pp.setOnClickListener(this);
        cv_500_pt = findViewById(R.id.cv_500_pt);
        cv_500_pt.setOnClickListener(this);
        cv_750_pp = findViewById(R.id.cv_750_pp);
        cv_750_pp.setOnClickListener(this);
        cv_750_pt = findViewById(R.id.cv_750_pt);
        cv_750_pt.setOnClickListener(this);
        cv_1000_pp = findViewById(R.id.cv_1000_pp);
        cv_1000_pp.setOnClickListener(this);
        cv_1000_pt = findViewById(R.id.cv_1000_pt);
        cv_1000_pt.setOnClickListener(this);
        cv_2000_pp = findViewById(R.id.cv_2000_pp);
        cv_2000_pp.setOnClickListener(this);
        cv_2000_pt = findViewById(R.id.cv_2000_pt);
        cv_2000_pt.setOnClickListener(this);
    }

    /**
     * Builds a fresh dialog on each call and stores it in the dialog field, which the OK handler
     * dismisses; Remaining is the coin shortfall as text and Coukd_Limit the rupee amount as text.
     */
    private void SorryDialog(String Remaining, String Coukd_Limit) {
        dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.setContentView(R.layout.sorry_dialog);
        // Back presses and outside touches cannot close it, so the OK button is the only way out.
        dialog.setCancelable(false);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        FrameLayout nativeimg = dialog.findViewById(R.id.NativeContainar);
        ImageView native_out = dialog.findViewById(R.id.banner_layout);
        // The dialog's native ad views are looked up on the dialog, not the activity, since they
        // live in sorry_dialog.
        new CommonAds().ShowDialogNativeAdd(RedeemActivity.this, nativeimg, native_out);

        TextView tv_sorry_title = dialog.findViewById(R.id.atv_sorry_title);
        tv_sorry_title.setText("You Need More " + Remaining + " Coins For Win" + " \u20B9 " + Coukd_Limit);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * value is the rupee amount, not the coin cost; RedeemProcessActivity reads it back with
     * getIntExtra("money", 0) and maps it to the same coin threshold when deducting.
     */
    public void RedeemProcessScreen(int value) {
        Intent intent = new Intent(this, RedeemProcessActivity.class);
        intent.putExtra("money", value);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each case pair follows the same pattern: reading points fresh on every tap means a
        // changed balance is picked up without reopening the screen.
        switch (v.getId()) {
            case R.id.cv_35_pp:
            case R.id.cv_35_pt:
                 // A stored value that is not a whole number throws NumberFormatException here.
                 actual_point = Integer.parseInt(PrefMethods.getPoints());


                // The test is inclusive, so exactly 60000 coins qualifies for 300, e.g. 60000 >=
                // 60000 opens the process screen.
                if (actual_point >= 60000) {
                    RedeemProcessScreen(300);
                } else {
                    // Only reached when actual_point is below the threshold, so the shortfall is
                    // always at least 1, e.g. 59999 gives 1.
                    remaining_point = 60000 - actual_point;
                    SorryDialog(remaining_point + "", "300");
                }
                break;


            case R.id.cv_80_pp:
            case R.id.cv_80_pt:
                 actual_point = Integer.parseInt(PrefMethods.getPoints());

                // Thresholds rise by 10000 coins per 50 rupees, e.g. 70000 for 350, keeping the
                // 200-to-1 ratio.
                if (actual_point >= 70000) {
                    RedeemProcessScreen(350);
                } else {
                    remaining_point = 70000 - actual_point;
                    SorryDialog(remaining_point + "", "350");
                }
                break;
            case R.id.cv_135_pp:
            case R.id.cv_135_pt:
                 actual_point = Integer.parseInt(PrefMethods.getPoints());

                if (actual_point >= 80000) {
                    RedeemProcessScreen(400);
                } else {
                    remaining_point = 80000 - actual_point;
                    SorryDialog(remaining_point + "", "400");
                }
                break;
            case R.id.cv_160_pp:
            case R.id.cv_160_pt:
                 actual_point = Integer.parseInt(PrefMethods.getPoints());


                if (actual_point >= 90000) {
                    RedeemProcessScreen(450);
                } else {
                    remaining_point = 90000 - actual_point;
                    SorryDialog(remaining_point + "", "450");
                }
                break;

            case R.id.cv_215_pp:
            case R.id.cv_215_pt:
                 actual_point = Integer.parseInt(PrefMethods.getPoints());


                if (actual_point >= 100000) {
                    RedeemProcessScreen(500);
                } else {
                    remaining_point = 100000 - actual_point;
                    SorryDialog(remaining_point + "", "500");
                }
                break;

            case R.id.cv_260_pp:
            case R.id.cv_260_pt:
                 actual_point = Integer.parseInt(PrefMethods.getPoints());

                if (actual_point >= 110000) {
                    RedeemProcessScreen(550);
                } else {
                    remaining_point = 110000 - actual_point;
                    SorryDialog(remaining_point + "", "550");
                }
                break;

            case R.id.cv_500_pp:
            case R.id.cv_500_pt:
                actual_point = Integer.parseInt(PrefMethods.getPoints());

                // After 600 the amounts skip 650, so the next threshold jumps by 20000 to 140000
                // for 700.
                if (actual_point >= 120000) {
                    RedeemProcessScreen(600);
                } else {
                    remaining_point = 120000- actual_point;
                    SorryDialog(remaining_point + "", "600");
                }
                break;
            case R.id.cv_750_pp:
            case R.id.cv_750_pt:
                 actual_point = Integer.parseInt(PrefMethods.getPoints());


                if (actual_point >= 140000) {
                    RedeemProcessScreen(700);
                } else {
                    remaining_point = 140000 - actual_point;
                    SorryDialog(remaining_point + "", "700");
                }

                break;
            case R.id.cv_1000_pp:
            case R.id.cv_1000_pt:
                 actual_point = Integer.parseInt(PrefMethods.getPoints());

                if (actual_point >= 150000) {
                    RedeemProcessScreen(750);
                } else {
                    remaining_point = 150000 - actual_point;
                    SorryDialog(remaining_point + "", "750");
                }

                break;
            case R.id.cv_2000_pp:
            case R.id.cv_2000_pt:
                 actual_point = Integer.parseInt(PrefMethods.getPoints());


                // The top tier needs 160000 coins for 800; taps on views without a matching id
                // fall through the switch and do nothing.
                if (actual_point >= 160000) {
                    RedeemProcessScreen(800);
                } else {
                    remaining_point = 160000- actual_point;
                    SorryDialog(remaining_point + "", "800");
                }
                break;


        }
    }

    /**
     * Only delegates to the default back behaviour, closing this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
