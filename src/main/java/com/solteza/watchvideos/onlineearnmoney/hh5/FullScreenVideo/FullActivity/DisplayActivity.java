/*
 * Plays one remote video whose URL, title and poster image are read from static fields of
 * AllAdsKeyPlace, and runs a reward countdown beside it: five seconds after creation a 15-second
 * CountDownTimer fills the circular bar, then sets Counttimer to false and shows an interstitial.
 * The 10 points are written to preferences only in callHome, which the close, hide or
 * not-displayed callbacks of the Facebook, AdMob and StartApp interstitials call, so crediting
 * waits for an ad flow to end. Once storage write permission is granted, the Save button enqueues
 * a DownloadManager job and starts a thread that polls its progress into a KProgressHUD. The
 * completion receiver registered in onCreate then dismisses the HUD and reports the result. The
 * timeStamp fixed when the activity object is built names the saved file and appears in the result
 * toast.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.ConnectionDetector;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.CircleProgressBar;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sdsmdg.tastytoast.TastyToast;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DisplayActivity extends AppCompatActivity implements View.OnClickListener {

    private UniversalVideoView easyVideoPlayer;
    String link;
    /**
     * Set at the end of DownloadData to a path under the "Video StatusH" directory, named
     * timeStamp plus ".mp4". The DownloadManager request itself targets the public "/Fullscreen
     * Video" directory, with the title prefixed to the name.
     */
    File file;
    /**
     * Parsed from link in onCreate and handed to DownloadData when Save is clicked with permission
     * granted.
     */
    Uri uri;
    String sVideoTitle;
    Button save;
    CircleProgressBar mPointProgreesbar;

    /**
     * Starts true; DownloadData, the completion receiver and callHome each set it to false.
     */
    Boolean Download = true;
    CountDownTimer mCountDownTimer;
    /**
     * True while no reward is pending. SetPoint's onFinish sets it to false, and callHome credits
     * points only in that state and sets it back to true, so one finished countdown pays out at
     * most once however many ad callbacks follow.
     */
    Boolean Counttimer = true;
    /**
     * Created on the main thread along with the activity, so the delayed SetPoint runnable runs
     * there; onDestroy clears every callback it holds.
     */
    Handler handler = new Handler();

    DownloadManager downloadManager;
    ConnectionDetector cd;
    private RotateLoading progressBar;
    RelativeLayout relativeLayout;
    UniversalMediaController mMediaController;

    /**
     * Rebuilt by loadInterstitialAd on each resume while connected; it is the first choice
     * wherever an interstitial is shown.
     */
    com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Static, so it outlives this activity and is shared by every instance. It is only created by
     * displayAdMobInAd after a Facebook load error, and is the second choice when an ad is shown.
     */
    private static InterstitialAd interstitial;

    /**
     * Runs for every ACTION_DOWNLOAD_COMPLETE broadcast the activity receives. It closes the HUD,
     * shows whichever interstitial is ready, and reports whether the download succeeded using the
     * same timeStamp that named the file.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -1, which matches no job, so the cursor below is empty and
            // the result counts as failed.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A failed or cancelled download sends the same broadcast; its status tells them apart.
            Cursor cursor = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE))
                    .query(new DownloadManager.Query().setFilterById(downloadId));
            // The && stops on an empty cursor before any column is read.
            boolean done = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(
                    DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
            cursor.close();
            kProgressHUD.dismiss();
            Download = false;

            // Facebook first, then AdMob, and StartApp only when neither has an ad loaded; the
            // same chain appears in DownloadData and in the countdown's onFinish.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
            } else {
                loadStartAppInter();
            }
            // timeStamp is computed once per activity, so every download started from one screen
            // shows the same stamp here.
            TastyToast.makeText(DisplayActivity.this,
                    timeStamp + (done ? " Download Complete" : " Download Failed"),
                    Toast.LENGTH_SHORT, done ? TastyToast.SUCCESS : TastyToast.ERROR).show();
        }
    };
    /**
     * Configured in onCreate, shown by DownloadData, relabelled from the polling thread through
     * runOnUiThread, and dismissed by downloadReceiver.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Formatted once, to the second, when the activity object is built. It names both the File
     * kept in file and the DownloadManager destination.
     */
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    /**
     * Counts countdown ticks for the progress bar; SetPoint resets the bar to 0 but not this
     * counter.
     */
    int iPro = 0;

    /**
     * Bound to this activity at construction; loadStartAppInter loads and shows through it.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    int total_coins = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        // Used by onResume to decide whether to request a Facebook interstitial.
        cd = new ConnectionDetector(DisplayActivity.this);

        ImageView imageView = findViewById(R.id.Frame);

        // The poster is loaded as a bitmap, with the launcher icon as placeholder and error image;
        // the video callbacks below hide it once playback or buffering starts.
        Glide.with(DisplayActivity.this).asBitmap().load(AllAdsKeyPlace.Image).apply(
                new RequestOptions().
                        placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher)).into(imageView);
        imageView.setVisibility(View.VISIBLE);

        relativeLayout = findViewById(R.id.relative);
        mMediaController = findViewById(R.id.media_controller);
        mPointProgreesbar = findViewById(R.id.mPointProgreesbar);
        progressBar = findViewById(R.id.progressBar1);
        progressBar.start();
        kProgressHUD = KProgressHUD.create(this); // style of progress bar
        kProgressHUD.setMaxProgress(100);
        kProgressHUD.setCornerRadius(14f);
        kProgressHUD.setAutoDismiss(false);
        kProgressHUD.setAnimationSpeed(2);
        kProgressHUD.setCancellable(true);
        kProgressHUD.setDimAmount(0.5f);

        try {
            link = AllAdsKeyPlace.Video;
        } catch (Exception e) {

        }
        sVideoTitle = AllAdsKeyPlace.Title;

        // The same string from AllAdsKeyPlace.Video feeds the player directly and, as this Uri,
        // the download request.
        uri = Uri.parse(link);

        save = findViewById(R.id.Save);

        easyVideoPlayer = findViewById(R.id.Display);
        easyVideoPlayer.setMediaController(mMediaController);

        mMediaController.setTitle(sVideoTitle);
        mMediaController.showLoading();
        easyVideoPlayer.getBufferPercentage();
        easyVideoPlayer.isHardwareAccelerated();

        easyVideoPlayer.setAutoRotation(true);
        // Playback is requested right away. onStart calls start again when the activity becomes
        // visible, and the callbacks below start the MediaPlayer too.
        easyVideoPlayer.setVideoPath(link);
        easyVideoPlayer.start();


        // The reward countdown starts 5 seconds after creation, whether or not playback has begun;
        // onDestroy drops it if the user leaves first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetPoint();
            }
        }, 5000);

        easyVideoPlayer.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onScaleChange(boolean isFullscreen) {


            }

            @Override
            public void onPause(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onStart(MediaPlayer mediaPlayer) {
                // When playback starts, the loading spinner and the poster frame are hidden.
                mediaPlayer.start();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {
                // Buffering also starts the MediaPlayer and hides the poster, so the poster
                // disappears even if onStart has not fired yet.
                mediaPlayer.start();
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(View.GONE);
            }
        });

        save.setOnClickListener(this);

        // Registered once per onCreate, paired with the enqueue in DownloadData, unregistered in onDestroy.
        registerReceiver(downloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in onCreate and drops the pending SetPoint runnable if 5
        // seconds have not passed. It also cancels a running countdown, so onFinish cannot show an
        // ad or set Counttimer after the activity is gone.
        unregisterReceiver(downloadReceiver);
        handler.removeCallbacksAndMessages(null);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Also runs right after onCreate; later it restarts playback each time the activity
        // becomes visible again.
        easyVideoPlayer.start();
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Pauses playback whenever the activity leaves the foreground; onResume resumes it.
        easyVideoPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh Facebook interstitial is requested on every resume, and only while a connection
        // is reported; loadInterstitialAd destroys the previous one.
        if (cd.isConnectingToInternet()) {
            loadInterstitialAd();
        }
        easyVideoPlayer.resume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.Save) {
            int permissionCheck = ContextCompat.checkSelfPermission(DisplayActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only a granted permission leads to DownloadData; otherwise the permission is
            // requested under code 102.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                DownloadData(uri);
            } else {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        "Storage write permission is needed to save the Video.",
                        102);
            }
        }
    }

    /**
     * Requests the single permission through ActivityCompat; the answer is delivered to
     * onRequestPermissionsResult with permissionCode.
     */
    protected void requestPermission(String permissionType, String dialogMessage,
            int permissionCode) {
        // No explanation needed, we can request the permission.
        ActivityCompat
                .requestPermissions(DisplayActivity.this, new String[]{permissionType},
                        permissionCode);
    }

    /**
     * Shows an interstitial, opens the HUD, enqueues the download of uri, starts a polling thread
     * and pauses the video, then returns the job id from enqueue.
     */
    private long DownloadData(Uri uri) {
        Download = false;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            loadStartAppInter();
        }

        kProgressHUD.show();
        // The HUD's progress value is pinned at 90, while the label set by the poll thread carries
        // the real percentage.
        kProgressHUD.setProgress(90);

        String root = String.valueOf(Environment.getExternalStorageDirectory());
        // A "Video StatusH" folder is created under the external storage root if it is missing;
        // its path is used only for the file field.
        File myDir = new File(root + "/Video StatusH");

        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        File file = new File(myDir, timeStamp + ".mp4");
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // Allows Wi-Fi and mobile networks but not roaming, keeps a visible notification, and
        // saves to the public "/Fullscreen Video" directory as title plus timeStamp plus ".mp4".
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(sVideoTitle)
                .setDescription(sVideoTitle)
                .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalPublicDir("/Fullscreen Video",
                        sVideoTitle + timeStamp + ".mp4").allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .allowScanningByMediaScanner();
        // The returned id is the key the poll thread filters on.
        final long enqueue = downloadManager.enqueue(request);


        // Polls the download and shows its progress in the HUD
        new Thread(new Runnable() {
            int progress;

            @Override
            public void run() {

                boolean downloading = true;

                // Polls without delay until the job reports success or failure or is removed; a
                // paused or pending job keeps the loop running.
                while (downloading) {

                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(enqueue);


                    Cursor cursor = downloadManager.query(q);
                    // The cursor is closed here because the break skips the close at the end of
                    // the loop body.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        break;
                    }
                    int bytes_downloaded = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytes_total = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL
                            || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }

                    // The 100l makes the multiplication long so large byte counts do not overflow
                    // int. For example, 30,000,000 of 60,000,000 bytes gives 3,000,000,000 /
                    // 60,000,000 = 50, and 3,000,000,000 would not fit in an int.
                    progress = (int) ((bytes_downloaded * 100l) / bytes_total);
                    // HUD views may only be changed on the main thread. The runnable reads field
                    // progress, so it shows the most recent percentage when it runs.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            kProgressHUD.setLabel("DOWNLOADING: " + String.valueOf(progress) + "%");
                        }
                    });

                    cursor.close();
                }

            }
        }).start();

        // Playback is paused while the download runs; only onResume resumes the player afterwards.
        if (easyVideoPlayer.isPlaying()) {
            easyVideoPlayer.pause();
        }

        this.file = file;
        return enqueue;
    }

    @Override
    public void onBackPressed() {
        // The countdown is cancelled before the orientation check, so even a back press that only
        // rotates from landscape to portrait stops it without any reward.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // In landscape, back switches to portrait and stays on this screen; only a portrait back
        // press leaves.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            // Only request code 1025 with RESULT_OK passes RESULT_OK to the caller and closes this
            // screen.
            if (requestCode == 1025) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Resets the bar and runs a 15-second timer that ticks every second. Each tick adds one to
     * iPro and sets the bar to iPro * 100 / 15. onFinish forces the bar to 100, marks the reward
     * pending and shows an interstitial whose close leads to callHome.
     */
    private void SetPoint() {
        mPointProgreesbar.setProgress(0);
        mCountDownTimer = new CountDownTimer(15000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.v("Log_tag", "Tick of Progress" + iPro + millisUntilFinished);
                iPro++;
                // Integer division: 7 ticks give 700 / 15 = 46 percent.
                mPointProgreesbar.setProgress(iPro * 100 / (15));
            }

            @Override
            public void onFinish() {
                iPro++;
                mPointProgreesbar.setProgress(100);
                Log.e("CoinWhi", "CoinAdded: ");
                // The text says 10 coins, matching the 10 that callHome adds to each preference
                // key.
                Toast.makeText(DisplayActivity.this, "You get 10 coins.", Toast.LENGTH_SHORT)
                        .show();

                // The next callHome credits the points, once, instead of only clearing Download.
                Counttimer = false;

                // Points are not credited at this moment, only when one of these ad flows ends in
                // callHome.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    loadStartAppInter();
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Destroys any previous Facebook interstitial, creates one for the placement and starts
     * loading it. A dismissed ad runs callHome, and a load error falls back to displayAdMobInAd.
     */
    private void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new com.facebook.ads.InterstitialAd(this,
                "YOUR_PLACEMENT_ID");

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                callHome();
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                // Each Facebook load error replaces the static AdMob interstitial with a new one
                // that starts loading.
                displayAdMobInAd();
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Creates and loads the AdMob interstitial, with a listener whose onAdClosed runs callHome. A
     * failed load is only logged, so later show points fall through to StartApp.
     */
    public void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(
                    "");
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the AdMob ad completes the reward flow.
                callHome();
            }

            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                Log.e("AM", "Add Error" + error);
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
            }

            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        interstitial.loadAd(adRequest);

    }

    /**
     * Loads a StartApp ad in automatic mode and calls showAd at once, without waiting for
     * onReceiveAd. Whether the ad is hidden or could not be displayed, callHome runs, so a pending
     * reward is credited even when no StartApp ad appears.
     */
    public void loadStartAppInter() {
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
            }
        });
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                callHome();

            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                callHome();

            }
        });
    }

    /**
     * Adds 10 to "point" and "videotemp" once after the 15-second timer has finished. Otherwise
     * it only clears Download. Integer.parseInt throws if a stored value is not a number.
     */
    private void callHome() {
        // Example: with "point" stored as "40" and "videotemp" as "0", a pending reward leaves
        // "50" and "10". Counttimer then goes back to true, so a second ad callback adds nothing.
        if (Counttimer == false) {
            Counttimer = true;
            PrefMethods
                    .editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + 10));
            PrefMethods.editor("videotemp", String.valueOf(Integer.parseInt(PrefMethods.getPoints("videotemp")) + 10));
        } else {
            Download = false;
        }
    }

}
