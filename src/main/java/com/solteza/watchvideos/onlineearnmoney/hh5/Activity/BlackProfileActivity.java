/*
 * Shows the stored name, number, email, points and photo, and sends each of its three buttons to
 * another screen through AllAdsKeyPlace.ChangeActivity. onCreate only finds views and registers
 * this activity as the single click listener. onResume fills the views and runs the toolbar setup.
 * Back presses go through AllAdsKeyPlace.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The user's stored details and points, with the edit profile, history and my videos screens one
 * tap away. Everything shown is read again on each resume, so an edit shows on return.
 */
public class BlackProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private CircleImageView profile_image;
    private TextView tvName, tvMobile, tvEmail, tvPoints;
    private Button btnEditProfile, btnHistory, btnMyVideos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_profile_activity);
        this.activity = this;
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        this.profile_image = findViewById(R.id.profile_image);
        this.tvName = findViewById(R.id.tvName);
        this.tvMobile = findViewById(R.id.tvMobile);
        this.tvEmail = findViewById(R.id.tvEmail);
        this.tvPoints = findViewById(R.id.tvPoints);
        this.btnEditProfile = findViewById(R.id.btnEditProfile);
        this.btnHistory = findViewById(R.id.btnHistory);
        this.btnMyVideos = findViewById(R.id.btnMyVideos);

        this.btnEditProfile.setOnClickListener(this);
        this.btnHistory.setOnClickListener(this);
        this.btnMyVideos.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PrefMethods.toolbar(this.activity, "My Profile", true);
        this.tvName.setText(PrefMethods.getName());
        this.tvMobile.setText(PrefMethods.getNumber());
        this.tvEmail.setText(PrefMethods.getEmail());
        // Concatenating with "" turns the points value into text for setText.
        this.tvPoints.setText("" + PrefMethods.getPoints());
        // Without a stored photo, the image view keeps whatever it already shows.
        if (PrefMethods.getPhoto() != null) {
            Glide.with(activity).load(PrefMethods.getPhoto()).apply(new RequestOptions().centerCrop()).into(profile_image);
        }
    }

    @Override
    public void onClick(View view) {
        PrefMethods.musicPlayer(R.raw.click);
        // The sound and bounce play before the switch, so every button gets them.
        PrefMethods.bounceClick(view);
        // Picks the target screen by the clicked view's id. An id not listed here does nothing
        // beyond the sound and bounce.
        switch (view.getId()) {
            case R.id.btnEditProfile:
                AllAdsKeyPlace.ChangeActivity(this, BlackUserDetailChangeActivity.class, "false");
                break;
            case R.id.btnHistory:
                AllAdsKeyPlace.ChangeActivity(this, BlackViewHistoryActivity.class, "false");
                break;
            case R.id.btnMyVideos:
                AllAdsKeyPlace.ChangeActivity(this, BlackDownloadActivity.class, "false");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }
}
