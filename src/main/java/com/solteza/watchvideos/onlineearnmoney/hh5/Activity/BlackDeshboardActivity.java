/*
 * Builds a home screen of image tiles that each open another activity, plus a horizontal strip of
 * recent-payment entries that scrolls by itself. onCreate binds the views and sends every tile
 * click to onClick. It then fills the strip from the bundled paid_user.json asset through
 * getPaidUser and readJSONFromAsset, and starts a main-thread Handler loop that nudges the strip
 * forward. The strip's adapter and both scroll listeners share mArrayListModelVideo,
 * payment_adapter and the same handler. onResume and onPostResume redraw the points, number, name
 * and photo from PrefMethods each time the screen returns, and onDestroy empties the handler
 * queue.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdapterData.MoneyAdapter;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.EndlessRecyclerOnScrollListener;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.MainAppController;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.Adhar.CatgoriesAct;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity.FullCategoryActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.ModelClass.ModelVideoVadhareApp;
import com.solteza.watchvideos.onlineearnmoney.hh5.ModelClass.RecentPaymentDetails;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlackDeshboardActivity extends AppCompatActivity implements View.OnClickListener {
    boolean FirstTime = true;
    private TextView tvPoints;
    private TextView txtUserName, number;
    private Activity activity;
    private LinearLayout llGetCoin;
    private ImageView llDailyCheck;
    private ImageView llAdhareaad;
    ImageView frreloan;
    private ImageView llFullScreenStatus;
    private ImageView llLuckySpinner;
    private ImageView llVideoStatus;
    private ImageView ll_ScratchCard;
    private ImageView ll_Invite;
    private ImageView ll_NewOffers;
    private ImageView ll_SlotMachine;
    private ImageView ll_MyProfile;
    /**
     * Delay in milliseconds between auto-scroll steps: with pixelsToMove at 10, the strip is asked
     * to move 10 pixels every 10 ms.
     */
    private long duration = 10;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView rvRecentPayment;
    private ArrayList<RecentPaymentDetails> listRecentPayment = new ArrayList<>();
    private int pixelsToMove = 10;
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread, where RecyclerView
     * and adapter calls are allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    CircleImageView dp;
    /**
     * Assigned in getPaidUser once the asset parses. The load-more listener and the reset Runnable
     * both reuse this same instance.
     */
    MoneyAdapter payment_adapter;
    /**
     * The list given to MoneyAdapter: getPaidUser fills it once and the load-more listener keeps
     * growing it.
     */
    public ArrayList<ModelVideoVadhareApp> mArrayListModelVideo = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_deshboard_activity);
        // Kept for the Glide calls and the layout manager, which need an Activity context.
        this.activity = this;

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        // Called with the name "UserData" before any PrefMethods getter in this class runs in
        // onResume, onPostResume or onClick.
        PrefMethods.sharedPreferences("UserData");

        this.txtUserName = findViewById(R.id.txtUserName);
        this.number = findViewById(R.id.number);
        this.tvPoints = findViewById(R.id.tvPoints);
        this.dp = findViewById(R.id.dp);

        FrameLayout ad_view = findViewById(R.id.ad_view);
        new CommonAds().NativeBannerAdd120(BlackDeshboardActivity.this, ad_view);

        FrameLayout ad_view1 = findViewById(R.id.ad_view1);
        new CommonAds().Banner(BlackDeshboardActivity.this, ad_view1);

        this.llVideoStatus = findViewById(R.id.llVideoStatus);
        this.llLuckySpinner = findViewById(R.id.llLuckySpinner);
        this.llDailyCheck = findViewById(R.id.llDailyCheck);
        this.ll_ScratchCard = findViewById(R.id.ll_ScratchCard);
        this.llGetCoin = findViewById(R.id.llGetCoin);
        this.ll_Invite = findViewById(R.id.ll_Invite);
        this.ll_NewOffers = findViewById(R.id.ll_NewOffers);
        this.ll_MyProfile = findViewById(R.id.ll_MyProfile);
        this.ll_SlotMachine = findViewById(R.id.ll_SlotMachine);
        this.llAdhareaad = findViewById(R.id.llAdhareaad);
        this.llFullScreenStatus = findViewById(R.id.llFullScreenStatus);
        // The field name differs from the id, but onClick matches this view through case
        // R.id.freeloan.
        this.frreloan = findViewById(R.id.freeloan);

        // All twelve views share this activity as their listener, so onClick tells them apart only
        // by view id.
        this.llVideoStatus.setOnClickListener(this);
        this.llGetCoin.setOnClickListener(this);
        this.llLuckySpinner.setOnClickListener(this);
        this.llDailyCheck.setOnClickListener(this);
        this.ll_ScratchCard.setOnClickListener(this);
        this.ll_Invite.setOnClickListener(this);
        this.ll_NewOffers.setOnClickListener(this);
        this.ll_MyProfile.setOnClickListener(this);
        this.ll_SlotMachine.setOnClickListener(this);
        this.llAdhareaad.setOnClickListener(this);
        this.llFullScreenStatus.setOnClickListener(this);
        this.frreloan.setOnClickListener(this);


        // Only the llAdhareaad tile is animated. The animation is loaded with the context returned
        // by MainAppController rather than this activity.
        Animation animation = AnimationUtils.loadAnimation(MainAppController.getContext(), R.anim.anim);
        llAdhareaad.startAnimation(animation);

        this.rvRecentPayment = findViewById(R.id.rvRecentPayment);
        // Horizontal and not reversed. The same manager is passed to the endless-scroll listener
        // and queried in onScrolled, so both see the same positions.
        this.linearLayoutManager = new LinearLayoutManager(this.activity,
                LinearLayoutManager.HORIZONTAL, false);
        this.rvRecentPayment.setLayoutManager(this.linearLayoutManager);

        // Runs before the listeners are attached and before the loop is posted, so payment_adapter
        // already exists, when parsing succeeds, by the time either listener first uses it.
        getPaidUser();

        // Each load-more call appends a shuffled copy of the payment list to itself, so the list
        // doubles every time. For example, 5 entries become 10, then 20.
        this.rvRecentPayment.setOnScrollListener(new EndlessRecyclerOnScrollListener(this.linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {

                // The copy is made first so the items already on screen keep their places, and
                // only the appended half is reordered.
                ArrayList<ModelVideoVadhareApp> list = new ArrayList<>();
                list.addAll(mArrayListModelVideo);
                Collections.shuffle(list);
                mArrayListModelVideo.addAll(list);
                // Rebinds the whole list, because the number of inserted items is not passed on.
                payment_adapter.notifyDataSetChanged();

            }
        });
        // Keeps the recent payments list scrolling horizontally
        final Runnable autoScrollTask = new Runnable() {
            @Override
            public void run() {
                // Posts itself again on each run, so a single postDelayed keeps the loop going
                // until removeCallbacks or onDestroy drops it.
                rvRecentPayment.smoothScrollBy(pixelsToMove, 0);
                handler.postDelayed(this, duration);
            }
        };

        // When the last item is reached, reset the adapter and restart the auto scroll
        this.rvRecentPayment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 10 items, this is true once position 9 is fully on screen. It is checked
                // again on every scroll callback while that stays true.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                        linearLayoutManager.getItemCount() - 1) {
                    // Stops the loop at once, so the strip rests at its end during the one-second
                    // wait below.
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Detaching and reattaching the same adapter makes the RecyclerView
                            // drop and rebind its item views.
                            recyclerView.setAdapter(null);
                            recyclerView.setAdapter(payment_adapter);
                            // Several resets can be pending; only one scroll loop may run.
                            handler.removeCallbacks(autoScrollTask);
                            handler.postDelayed(autoScrollTask, 1000);
                        }
                    }, 1000);
                }
            }
        });

        // First start of the loop, one second after creation. Later restarts come only from the
        // reset Runnable above.
        handler.postDelayed(autoScrollTask, 1000);

        if (this.FirstTime) {
            this.FirstTime = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the scroll loop and any pending reset before the views go away, so no queued
        // Runnable touches rvRecentPayment afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        // onPostResume runs after onResume, so the labels and photo below are set a second time on
        // each return to this screen.
        super.onPostResume();
        Integer.parseInt(PrefMethods.getTempPoint());

        this.tvPoints.setText("" + PrefMethods.getPoints());


        number.setText(PrefMethods.getNumber());
        txtUserName.setText(PrefMethods.getName());
        // When no photo is stored, the Glide load is skipped and dp keeps whatever image it
        // already shows.
        if (PrefMethods.getPhoto() != null) {


            // centerCrop scales the image to fill the circular view, cutting off whatever
            // overflows.
            Glide.with(activity).load(PrefMethods.getPhoto()).apply(new RequestOptions().centerCrop()).into(dp);
        }

    }

    @Override
    public void onClick(View view) {

        // Checked once before the switch. With no connection the click sound and bounce are
        // skipped, and only the toast appears.
        if (!PrefMethods.isNetworkConnected(this)) {
            Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
            return;
        }

        // Played for every click that passes the connection check, whichever view was tapped.
        PrefMethods.musicPlayer(R.raw.click);

        // Each case bounces the tapped view, then calls ChangeActivity with this activity, the
        // target class and the string "false".
        switch (view.getId()) {

            case R.id.freeloan:

                PrefMethods.bounceClick(frreloan);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, BlackInstallAndEarnActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            // The animated tile opens CatgoriesAct from the Adhar package.
            case R.id.llAdhareaad:

                PrefMethods.bounceClick(llAdhareaad);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, CatgoriesAct.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            // The full-screen tile opens FullCategoryActivity, and the plain video tile below
            // opens BlackVideoSplashActivity.
            case R.id.llFullScreenStatus:
                PrefMethods.bounceClick(llFullScreenStatus);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, FullCategoryActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            case R.id.llVideoStatus:

                PrefMethods.bounceClick(llVideoStatus);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, BlackVideoSplashActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.llLuckySpinner:

                PrefMethods.bounceClick(llLuckySpinner);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, BlackSpinWheelActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.llDailyCheck:

                PrefMethods.bounceClick(llDailyCheck);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, BlackDailyCheckInActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.ll_ScratchCard:

                PrefMethods.bounceClick(ll_ScratchCard);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, BlackScratchCardActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.ll_Invite:

                PrefMethods.bounceClick(ll_Invite);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, BlackShareAppCoinActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.ll_MyProfile:

                PrefMethods.bounceClick(ll_MyProfile);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, BlackProfileActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.ll_NewOffers:

                PrefMethods.bounceClick(ll_NewOffers);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, BlackGetExtraCoinActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            // The coin tile leads to RedeemActivity, whose name carries no Black prefix, unlike
            // most targets here.
            case R.id.llGetCoin:

                PrefMethods.bounceClick(llGetCoin);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, RedeemActivity.class,
                            "false");
                } else if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, RedeemActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            // Last case. A view whose id matches none of these cases only plays the click sound.
            case R.id.ll_SlotMachine:

                PrefMethods.bounceClick(ll_SlotMachine);
                if (PrefMethods.isNetworkConnected(this)) {
                    AllAdsKeyPlace.ChangeActivity(BlackDeshboardActivity.this, BlackSlotMachineActivity.class,
                            "false");
                } else {
                    Toast.makeText(this, "Check Your Internet Connection...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must come right after super.onBackPressed, so the slide animations apply to the
        // transition the finish starts.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

    }


    @Override
    protected void onResume() {
        // Refreshes the points, number, name and photo each time the activity comes to the front,
        // so values changed on other screens show here.
        super.onResume();
        this.tvPoints.setText("" + PrefMethods.getPoints());

        number.setText(PrefMethods.getNumber());
        txtUserName.setText(PrefMethods.getName());
        if (PrefMethods.getPhoto() != null) {

            Glide.with(activity).load(PrefMethods.getPhoto()).apply(new RequestOptions().centerCrop()).into(dp);
        }

    }


    /**
     * Builds one item per object in the "payed_user" array and reads five string keys from each. A
     * missing key makes getString throw JSONException, which ends the loop: the earlier items stay
     * in the list, but no adapter is set and the strip is not made visible.
     */
    private void getPaidUser() {
        try {
            JSONObject jsonObject = new JSONObject(readJSONFromAsset());
            JSONArray jsonArray = jsonObject.getJSONArray("payed_user");

            for (int i = 0; i < jsonArray.length(); i++) {
                ModelVideoVadhareApp items = new ModelVideoVadhareApp();

                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                items.setName(jsonObject1.getString("name"));
                items.setMobile_number(jsonObject1.getString("mobile_number"));
                items.setAmount(jsonObject1.getString("amount"));
                items.setUser_image(jsonObject1.getString("user_image"));
                items.setTransaction_id(jsonObject1.getString("transaction_id"));

                mArrayListModelVideo.add(items);
            }
            // Shuffled so the strip's order differs from one launch to the next.
            Collections.shuffle(mArrayListModelVideo);

            payment_adapter = new MoneyAdapter(this, mArrayListModelVideo);
            rvRecentPayment.setAdapter(payment_adapter);
            rvRecentPayment.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens paid_user.json from the app assets and sizes the buffer from available(). Returns null
     * when opening or reading throws IOException.
     */
    public String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("paid_user.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8 before being handed to the JSONObject constructor.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
