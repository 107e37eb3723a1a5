/*
 * Lets the user edit the profile photo, name, mobile number and email stored in PrefMethods.
 * onCreate fills the views from the stored values. Tapping the photo opens the system image
 * picker, and onActivityResult puts the chosen image into the view. Save reads the image back from
 * the view and rejects an empty email. It then stores the photo as Base64 PNG text along with the
 * three fields, and leaves through onBackPressed.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;

public class BlackUserDetailChangeActivity extends AppCompatActivity {
    TextView btnsave;
    EditText email;
    EditText mobmun;
    EditText name;
    CircleImageView profile_image;
    String user_email;
    String user_mob;
    String user_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_user_detail_change_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        RelativeLayout layout_bannerAds = findViewById(R.id.ad_view);
        new CommonAds().NativeBannerAdd120(this, layout_bannerAds);
        PrefMethods.toolbar(this, getResources().getString(R.string.changeUser), true);
        this.btnsave = findViewById(R.id.btnsave);
        this.profile_image = findViewById(R.id.profile_image);
        this.name = findViewById(R.id.name);
        this.mobmun = findViewById(R.id.mobnum);
        this.email = findViewById(R.id.email);
        // The stored photo is applied only when getPhoto returns a bitmap; otherwise the layout's
        // image stays.
        if (PrefMethods.getPhoto() != null) {
            this.profile_image.setImageBitmap(PrefMethods.getPhoto());
        }
        this.name.setText(PrefMethods.getName());
        this.mobmun.setText(PrefMethods.getNumber());
        this.email.setText(PrefMethods.getEmail());
        this.profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefMethods.musicPlayer(R.raw.click);
                // Request code 1 is handled by case 1 in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                BlackUserDetailChangeActivity.this.startActivityForResult(intent, 1);
            }
        });
        this.btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved photo is whatever the view currently shows, either the stored one or a
                // newly picked one. The cast requires the view's drawable to be a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) BlackUserDetailChangeActivity.this.profile_image.getDrawable()).getBitmap();
                BlackUserDetailChangeActivity.this.user_name = BlackUserDetailChangeActivity.this.name.getText().toString();
                BlackUserDetailChangeActivity.this.user_email = BlackUserDetailChangeActivity.this.email.getText().toString();
                BlackUserDetailChangeActivity.this.user_mob = BlackUserDetailChangeActivity.this.mobmun.getText().toString();
                // An empty email stops the save before any value is written. Name and mobile are
                // stored even when empty.
                if (BlackUserDetailChangeActivity.this.user_email.equals("") || BlackUserDetailChangeActivity.this.user_email.equals(null)) {
                    BlackUserDetailChangeActivity.this.email.setError("Please Enter Email Id");
                    return;
                }
                // The photo is written first, then the three text fields, and onBackPressed runs
                // only after all four writes.
                PrefMethods.editor("photo", BlackUserDetailChangeActivity.encodeTobase64(bitmap));
                PrefMethods.editor("name", BlackUserDetailChangeActivity.this.user_name);
                PrefMethods.editor("mobile", BlackUserDetailChangeActivity.this.user_mob);
                PrefMethods.editor("email", BlackUserDetailChangeActivity.this.user_email);
                BlackUserDetailChangeActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Lossless PNG; the quality value 100 has no effect for this format. Base64.DEFAULT inserts line
     * breaks into the output.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        // Writes the full encoded string to the debug log before returning it.
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 are handled the same way; this activity only starts the picker with code
        // 1.
        switch (requestCode) {
            case 0:
                // A cancelled pick leaves the current image unchanged.
                if (resultCode == RESULT_OK) {
                    // The picked image's content URI is loaded straight into the view; nothing is
                    // stored until Save is tapped.
                    Uri selectedImage = data.getData();
                    this.profile_image.setImageURI(selectedImage);
                    return;
                }
                return;
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage2 = data.getData();
                    this.profile_image.setImageURI(selectedImage2);
                    return;
                }
                return;
            // Any other request code is ignored.
            default:
                return;
        }
    }
}
