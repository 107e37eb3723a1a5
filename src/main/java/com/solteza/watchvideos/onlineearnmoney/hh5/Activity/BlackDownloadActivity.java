/*
 * Shows, in a grid, the files found in the app's folder on external storage. onCreate has getImage
 * fill the shared CommonUtilities.downloadedFiles list, either directly or after a
 * READ_EXTERNAL_STORAGE request with code 5, and then passes that list to DownlodedAdapter.
 * fetchImage clears the list and has CommonUtilities.listAllImages scan the folder.
 * onRequestPermissionsResult refills the list and refreshes the adapter after a late grant. Back
 * presses go to AllAdsKeyPlace.BackPressWithAlternate.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solteza.watchvideos.onlineearnmoney.hh5.AdapterData.DownlodedAdapter;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.CommonUtilities;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public class BlackDownloadActivity extends AppCompatActivity {

    private Activity activity;
    FirebaseAnalytics firebaseAnalytics;
    LinearLayout ll_mainlinear;
    RecyclerView recyclarView;
    DownlodedAdapter homeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_download_activity);
        activity = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        // Runs before the adapter is built. When the permission is already held, the list is
        // filled in time; otherwise it stays empty until the permission callback.
        getImage();
        PrefMethods.toolbar(activity, "My Videos", false);
        ll_mainlinear = findViewById(R.id.ll_mainlinear);
        recyclarView = findViewById(R.id.recyclarView);
        recyclarView.setVisibility(View.VISIBLE);
        ll_mainlinear.setVisibility(View.VISIBLE);
        // The adapter works on the shared CommonUtilities.downloadedFiles list. fetchImage clears and
        // refills that list, so the adapter must be notified after a later refill.
        homeAdapter = new DownlodedAdapter(activity, CommonUtilities.downloadedFiles);
        // Eight spans per row, so a span of 4 is half the width and 8 is the full width.
        GridLayoutManager manager = new GridLayoutManager(activity, 8);
        // Every seventh item spans the full width, the rest take half
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // True for positions 6, 13, 20 and so on, so the rows run pair, pair, pair, then
                // one wide item.
                if (position % 7 == 6) {
                    return 8;
                } else {
                    return 4;
                }
            }
        });
        recyclarView.setLayoutManager(manager);
        recyclarView.setAdapter(homeAdapter);
    }

    private void getImage() {
        // Below API 23, storage permission is granted at install time, so the folder is read
        // without a runtime request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fetchImage();
        } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fetchImage();

        } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 5 is the value onRequestPermissionsResult checks before acting.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 5) {
            // On a grant, the list is refilled and the adapter refreshed. On a denial, the request
            // is shown again only while the system still asks the user; an interrupted request
            // gives empty results.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchImage();
                if (homeAdapter != null) {
                    homeAdapter.notifyDataSetChanged();
                }
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
            }
        }
    }

    private void fetchImage() {
        // Clearing first stops a repeated call, such as after a late grant, from listing the same
        // files twice.
        CommonUtilities.downloadedFiles.clear();
        // The external storage root, a slash, the folder name and a trailing slash: for a root of
        // /storage/emulated/0, this gives /storage/emulated/0/ followed by the folder name and /.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + CommonUtilities.Edit_Folder_name + "/";
        File devImagess = new File(path);
        CommonUtilities.listAllImages(devImagess);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether this screen closes depends only on
        // BackPressWithAlternate.
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }

}
