/*
 * onCreate opens the DownloadMaster table, fills appList from the asset and binds it to a
 * RecyclerView through the inner adapter. Each row's install button goes to installApp. installApp
 * records the app and opens its store page. onResume walks appList, checks each record against the
 * PackageManager and credits the install. The activity, onResume and the adapter share appList,
 * which is filled once in onCreate before the adapter is attached.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.OurAppDatabaseAdapter;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.ModelClass.InstalAppModel;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Apps to install for coins, read from the install_apps.json asset. "Install" records the app in
 * DownloadMaster and opens its store page; on each resume, a recorded app that is now installed
 * pays its Install_Amount once, and its record is deleted so it cannot pay again.
 */
public class BlackInstallAndEarnActivity extends AppCompatActivity {
    private Activity activity;
    private RecyclerView rvInstallApps;
    private OurAppDatabaseAdapter ourAppDatabaseAdapter;
    /**
     * Starts empty. If parsing fails, the list shows no rows and onResume's loop runs zero times.
     */
    private ArrayList<InstalAppModel> appList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_install_and_earn_activity);
        this.activity = this;
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        // The table must exist before onResume looks packages up in it.
        this.ourAppDatabaseAdapter = new OurAppDatabaseAdapter(getApplicationContext());
        this.ourAppDatabaseAdapter.createDatabase();

        // The list is filled before the adapter is created, so the first layout already sees every
        // app.
        getInstallApps();
        this.rvInstallApps = findViewById(R.id.rvInstallApps);
        this.rvInstallApps.setLayoutManager(new LinearLayoutManager(this.activity));
        this.rvInstallApps.setAdapter(new InstallAppAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. So an app recorded in an earlier session and
        // installed since then is paid on the next open of this screen.
        for (InstalAppModel app : appList) {
            String appId = this.ourAppDatabaseAdapter.getAppIdFromPackageName(app.getApp_PackageName());
            // An empty id means the app has no record. Both tests must pass: an app that is
            // recorded but not installed waits, and an app that is installed but has no record
            // pays nothing.
            if (!appId.equals("") && isAppInstalled(app.getApp_PackageName())) {
                // Install_Amount must be integer text, or parseInt throws. For example, with an
                // amount of "50" and tempPoint "100", tempPoint becomes "150".
                int amount = Integer.parseInt(app.getInstall_Amount());
                int tempPoint = Integer.parseInt(PrefMethods.getTempPoint()) + amount;
                // Only point and tempPoint grow here; Extratemp is left as it is.
                PrefMethods.editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + amount));
                PrefMethods.editor("tempPoint", String.valueOf(tempPoint));
                // The record is deleted after the credit. The next resume then gets "" from the
                // lookup and skips this app.
                this.ourAppDatabaseAdapter.deleteFromDownloadMaster(appId);
            }
        }
        PrefMethods.toolbar(this.activity, "Install And Earn", true);
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package of that name is installed, and
     * that exception maps to false. Flags 0 asks for no extra details.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApp(InstalAppModel app) {
        // Without a network, only the toast appears; nothing is recorded and no store page opens.
        if (!PrefMethods.isNetworkConnected(this)) {
            Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The record is written before leaving for the store, so the onResume that follows the
        // return can find it.
        this.ourAppDatabaseAdapter.insertDownloadMaster(app.getApp_Id(), app.getApp_PackageName());
        try {
            // The market: scheme opens the Play Store app. If no activity handles it,
            // ActivityNotFoundException falls back to the web page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getApp_PackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getApp_PackageName())));
        }
    }

    /**
     * Every entry of the "install_apps" array must carry all six fields; a missing one ends the
     * loop with the apps read so far.
     */
    private void getInstallApps() {
        try {
            // Expects a top-level object whose "install_apps" key holds an array of app objects.
            JSONArray jsonArray = new JSONObject(readJSONFromAsset()).getJSONArray("install_apps");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                InstalAppModel app = new InstalAppModel();
                app.setApp_Id(jsonObject.getString("App_Id"));
                app.setApp_Name(jsonObject.getString("App_Name"));
                app.setApp_Logo(jsonObject.getString("App_Logo"));
                app.setApp_Desc(jsonObject.getString("App_Desc"));
                app.setApp_PackageName(jsonObject.getString("App_PackageName"));
                app.setInstall_Amount(jsonObject.getString("Install_Amount"));
                // Apps keep their order from the array, and that order is the row order on screen.
                appList.add(app);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole install_apps.json asset into a byte array sized by available(), then decodes
     * it as UTF-8. On an IOException it returns null.
     */
    public String readJSONFromAsset() {
        try {
            InputStream is = getAssets().open("install_apps.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the activity's appList directly and keeps no copy of its own.
     */
    private class InstallAppAdapter extends RecyclerView.Adapter<InstallAppAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_install_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final InstalAppModel app = appList.get(position);
            // Shows the launcher icon while the logo URL loads.
            Glide.with(activity).load(app.getApp_Logo()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)).into(holder.ivAppLogo);
            holder.tvAppName.setText(app.getApp_Name());
            holder.tvAppDesc.setText(app.getApp_Desc());
            // For example, an amount of "50" is shown as "+50 Coins".
            holder.tvInstallAmount.setText("+" + app.getInstall_Amount() + " Coins");
            // The listener is set again on every bind, so a recycled row captures the app at its
            // current position.
            holder.btnInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefMethods.musicPlayer(R.raw.click);
                    PrefMethods.bounceClick(view);
                    installApp(app);
                }
            });
        }

        @Override
        public int getItemCount() {
            return appList.size();
        }

        /**
         * Holds the row's views, looked up once when the row is inflated.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivAppLogo;
            TextView tvAppName, tvAppDesc, tvInstallAmount;
            Button btnInstall;

            ViewHolder(View itemView) {
                super(itemView);
                ivAppLogo = itemView.findViewById(R.id.ivAppLogo);
                tvAppName = itemView.findViewById(R.id.tvAppName);
                tvAppDesc = itemView.findViewById(R.id.tvAppDesc);
                tvInstallAmount = itemView.findViewById(R.id.tvInstallAmount);
                btnInstall = itemView.findViewById(R.id.btnInstall);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }
}
