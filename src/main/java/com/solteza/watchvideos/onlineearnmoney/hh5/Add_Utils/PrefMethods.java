package com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteza.watchvideos.onlineearnmoney.hh5.R;

/**
 * Static access to the "UserData" preferences, where every value (points, counters, profile) is
 * stored as a String, plus the sound, bounce and toolbar helpers the screens share.
 */
public class PrefMethods {

    // getInstance() is the Application now running; getContext() keeps the first one ever created.
    public static SharedPreferences sharedPreferences(String name) {
        return MainAppController.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void editor(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk later, so an immediate
        // read sees the new value.
        sharedPreferences("UserData").edit().putString(key, value).apply();
    }

    /**
     * The running point total lives under the key "point".
     */
    public static String getPoints() {
        return getPoints("point");
    }

    // Counters and point totals read "0" when unset, because callers parseInt them.
    public static String getPoints(String key) {
        return sharedPreferences("UserData").getString(key, "0");
    }

    public static String getSpin() {
        return getPoints("spin");
    }

    public static String getSlot() {
        return getPoints("slot");
    }

    public static String getScratch() {
        return getPoints("scratch");
    }

    public static String getScratchBySpin() {
        return getPoints("scratchBySpin");
    }

    public static String getTempPoint() {
        return getPoints("tempPoint");
    }

    public static String getSpinCount() {
        return getPoints("spinCount");
    }

    public static String getSlotCount() {
        return getPoints("slotCount");
    }

    public static String getName() {
        // Profile fields read "" when unset, not "0".
        return sharedPreferences("UserData").getString("name", "");
    }

    public static String getNumber() {
        return sharedPreferences("UserData").getString("mobile", "");
    }

    public static String getEmail() {
        return sharedPreferences("UserData").getString("email", "");
    }

    /**
     * Decodes the Base64 "photo" written by BlackUserDetailChangeActivity.encodeTobase64; null
     * when no photo is stored.
     */
    public static Bitmap getPhoto() {
        String photo = sharedPreferences("UserData").getString("photo", "");
        if (photo.equals("")) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(photo, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static long getLong(String key, long defValue) {
        // editor stores Strings. A key written by editor must not be read here, as getLong throws
        // ClassCastException on a String value.
        return sharedPreferences("UserData").getLong(key, defValue);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Plays a raw sound once. MediaPlayer.create returns null when the sound cannot be prepared,
     * and then nothing is played.
     */
    public static void musicPlayer(int rawId) {
        // Built on the Application context, so the sound does not hold a screen.
        MediaPlayer mediaPlayer = MediaPlayer.create(MainAppController.getInstance(), rawId);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Released when playback ends; each call makes its own player.
                mp.release();
            }
        });
        mediaPlayer.start();
    }

    // Use bounce interpolator with amplitude 0.2 and frequency 20
    public static void bounceClick(View view) {
        view.startAnimation(bounceAnimation());
    }

    public static void bounceContinue(View view) {
        Animation animation = bounceAnimation();
        // Repeats until the view's animation is cleared or replaced.
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    private static Animation bounceAnimation() {
        // Scales from 70% to full size about the view's centre.
        Animation animation = new ScaleAnimation(0.7f, 1f, 0.7f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One bounce lasts 1000 ms.
        animation.setDuration(1000);
        animation.setInterpolator(new MyBounceInterpolator(0.2, 20));
        return animation;
    }

    /**
     * Fills the included toolbar layout: title, current points and, when showBack, a back arrow
     * that calls the screen's onBackPressed.
     */
    public static void toolbar(final Activity activity, String title, boolean showBack) {
        // The screen's layout must include ivBack, tvTitle and tvToolbarPoints, or the calls below
        // throw on null.
        ImageView ivBack = activity.findViewById(R.id.ivBack);
        TextView tvTitle = activity.findViewById(R.id.tvTitle);
        TextView tvToolbarPoints = activity.findViewById(R.id.tvToolbarPoints);
        tvTitle.setText(title);
        // Points are read once, at call time; later changes do not refresh this text.
        tvToolbarPoints.setText(getPoints());
        if (showBack) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        } else {
            ivBack.setVisibility(View.GONE);
        }
    }
}
