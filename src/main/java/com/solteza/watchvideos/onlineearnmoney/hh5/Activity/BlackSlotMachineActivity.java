/*
 * A three-reel slot machine screen that awards points when reels match and tracks remaining spins
 * in stored preferences. onCreate sets up the three WheelViews through initWheel and wires the
 * spin button, which checks the static time label and the stored slot count before mixWheel
 * scrolls every reel. Only the third reel has the scroll listener, so its onScrollingFinished
 * scores the spin, updates the points, slot and slotCount values, and re-enables the button. The
 * wheelScrolled flag is shared between the scroll listener and onBackPressed, so leaving is
 * blocked while a spin is running.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.MainAppController;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot.Adapter.AbstractWheelAdapter;
import com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot.OnWheelChangedListener;
import com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot.OnWheelScrollListener;
import com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot.WheelView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class BlackSlotMachineActivity extends AppCompatActivity {

    private TextView tvSlotLeft;
    /**
     * Public and static, so it can be reached without an instance; the spin handler reads its text
     * to decide whether a wait is still running.
     */
    public static TextView tvTimeLeft;
    public Button btnSpin;
    public Activity activity;

    @Override
    protected void onResume() {
        // Resets the toolbar title on every resume, not only on first creation.
        PrefMethods.toolbar(activity,getResources().getString(R.string.slotMachine),true);
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_slot_machine);
        // Set before any listener runs, because the click handlers and dialogSlot receive this
        // field rather than the enclosing instance.
        activity=this;

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        new CommonAds().NativeBannerAdd120(this,findViewById(R.id.ad_view));

        tvSlotLeft = findViewById(R.id.tvSlotLeft);
        tvTimeLeft = findViewById(R.id.tvTimeLeft);
        btnSpin= findViewById(R.id.btnSpin);

        // The slot count is kept as a string; only the exact text "0" is treated as having no
        // spins left.
        tvSlotLeft.setText("Slot Left : "+PrefMethods.getSlot());
        tvTimeLeft.setText("Time Left : 00");
        if (PrefMethods.getSlot().equals("0")) {
            tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.red),PorterDuff.Mode.SRC_ATOP);
            tvSlotLeft.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.lightGray),PorterDuff.Mode.SRC_ATOP);
            tvSlotLeft.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        initWheel(R.id.wheelView1);
        initWheel(R.id.wheelView2);
        initWheel(R.id.wheelView3);

        btnSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pattern has no regex metacharacters, so this acts as an exact text match;
                // any other label text means a wait is in progress and a spin is refused.
                if (!tvTimeLeft.getText().toString().matches("Time Left : 00")) {
                    dialogSlot(activity, "Wait", "Please wait until 30 seconds to finish.");
                }else if (PrefMethods.getSlot().equals("0")) {
                    final Dialog dialog = new Dialog(activity,R.style.creativeDialogTheme);
                   dialog.setContentView(R.layout.dialog_out_of_slotspin);
                   dialog.setCancelable(false);
                   dialog.show();
                    final TextView btnWatch = dialog.findViewById(R.id.btnWatch);
                    TextView btnLetter = dialog.findViewById(R.id.btnLetter);
                    btnWatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Overwrites the slot value with "2" rather than adding to it, then
                            // repaints the label gray.
                            PrefMethods.editor("slot", "2");
                            tvSlotLeft.setText("Slot Left : "+PrefMethods.getSlot());
                            tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.lightGray),PorterDuff.Mode.SRC_ATOP);
                            tvSlotLeft.setTextColor(getResources().getColor(R.color.colorAccent));
                            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);
                            dialog.dismiss();
                        }
                    });
                    btnLetter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    // Disabled until the third reel finishes scrolling, which stops a second spin
                    // from starting mid-spin.
                    btnSpin.setEnabled(false);
                    mixWheel(R.id.wheelView1);
                    mixWheel(R.id.wheelView2);
                    mixWheel(R.id.wheelView3);
                }
            }
        });
    }

        /**
         * Plays a sound, shows a non-cancelable dialog with a native ad, the given title and the
         * message; OK dismisses it and then shows an interstitial on the passed activity. Any
         * exception is only printed, so a failure leaves no dialog on screen.
         */
        public void dialogSlot(final Activity activity, String title, String message) {
            try {
                PrefMethods.musicPlayer(R.raw.dialog);
                final Dialog dialog = new Dialog(this, R.style.creativeDialogTheme);
                dialog.setContentView(R.layout.dialog_slot_all);
                dialog.setCancelable(false);
                ViewGroup npContainer = dialog.findViewById(R.id.NativeContainar);
                ImageView npBannerIv120 = dialog.findViewById(R.id.banner_layout);
                new CommonAds().ShowDialogNativeAdd(this, npContainer, npBannerIv120);
                dialog.show();
                TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                TextView tvDescription = dialog.findViewById(R.id.tvDescription);
                final TextView btnOk = dialog.findViewById(R.id.btnOk);
                tvTitle.setText(title);
                tvDescription.setText(message);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrefMethods.bounceClick(btnOk);
                        dialog.dismiss();
                        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Prepares one reel: its own adapter, a random start index from 0 to 9, cyclic scrolling
         * and five visible rows.
         */
        private void initWheel(int id) {
        WheelView wheel = getWheel(id);
        wheel.setViewAdapter(new SlotMachineAdapter(this));
        wheel.setCurrentItem((int)(Math.random()*10));
        wheel.addChangingListener(changedListener);
            // Only the third reel gets the scroll listener, so scoring and the slot decrement run
            // once per spin instead of once for each reel.
            if(id == R.id.wheelView3)
            {
                wheel.addScrollingListener(scrolledListener);
            }
        wheel.setCyclic(true);
        // Disabled so the user cannot drag a reel; reels move only through scroll() in mixWheel.
        wheel.setEnabled(false);
        wheel.setVisibleItems(5);
    }

    /**
     * Registered on every reel but does nothing on change.
     */
    public OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
        }
    };

    OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            // Blocks onBackPressed until scrolling finishes.
            wheelScrolled=true;
            PrefMethods.musicPlayer(R.raw.slot_machine);

        }
        @Override
        public void onScrollingFinished(WheelView wheel) {
            wheelScrolled=false;
            btnSpin.setEnabled(true);
            // Scoring compares item indices: all three equal adds 10 points, and any single pair
            // adds 5. For example 2, 2, 4 takes the n1 == n2 branch for 5 points, while 2, 4, 2
            // reaches n1 == n3 for 5 points. Points are stored as a string and parsed, so a
            // non-numeric stored value throws here.
            int n1 = getWheel(R.id.wheelView1).getCurrentItem();
            int n2 = getWheel(R.id.wheelView2).getCurrentItem();
            int n3 = getWheel(R.id.wheelView3).getCurrentItem();
            if(n1 == n2 && n1 == n3) {
                PrefMethods.editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + 10));
                // The slot timer is started only on a win; a loss falls through to the consolation
                // dialog without starting it.
                MainAppController.timerSlot().start();
                dialogSlot(activity, "Congratulations", "You got 10 points!");
            }else if (n1 == n2){
                PrefMethods.editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + 5));
                MainAppController.timerSlot().start();
                dialogSlot(activity, "Congratulations", "You got 5 points!");
            }
            else if (n1 == n3){
                PrefMethods.editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + 5));
                MainAppController.timerSlot().start();
                dialogSlot(activity, "Congratulations", "You got 5 points!");
            }
            else if (n2 == n3){
                PrefMethods.editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + 5));
                MainAppController.timerSlot().start();
                dialogSlot(activity, "Congratulations", "You got 5 points!");
            }
            else {
                dialogSlot(activity, "Ooops", "Better luck next time!");
            }
            // Runs after every spin whatever the outcome: slot goes down by one and slotCount up
            // by one, e.g. slot "2" becomes "1" and slotCount "4" becomes "5".
            int slotCount = Integer.parseInt(PrefMethods.getSlotCount()) + 1;
            PrefMethods.editor("slot", String.valueOf(Integer.parseInt(PrefMethods.getSlot()) - 1));
            PrefMethods.editor("slotCount", String.valueOf(slotCount));
            tvSlotLeft.setText("Slot Left : "+ PrefMethods.getSlot());
            // Refreshes the toolbar after the stored values change.
            PrefMethods.toolbar(activity,getResources().getString(R.string.slotMachine),true);
            // Only switches to red here; the gray repaint happens when slots are refilled in the
            // out-of-slots dialog.
            if (PrefMethods.getSlot().equals("0")) {
                tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.red),PorterDuff.Mode.SRC_ATOP);
                tvSlotLeft.setTextColor(getResources().getColor(R.color.colorAccent));
            }

        }
    };

    private WheelView getWheel(int id) {
        return findViewById(id);
    }


    private void mixWheel(int id) {
        WheelView wheel = getWheel(id);
        // Each reel draws its own distance between -350 and -301, so the reels stop independently;
        // all use the same 7000 ms duration.
        wheel.scroll(-350 + (int)(Math.random()*50), 7000);
    }

    @Override
    public void onBackPressed() {
        // While a spin is running the press is ignored; otherwise a StartApp ad is shown before
        // finishing with a slide-out animation.
        if (!wheelScrolled) {
            StartAppAd.showAd(BlackSlotMachineActivity.this);
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    /**
     * True from the third reel's scroll start to its scroll finish.
     */
    private boolean wheelScrolled = false;

    /**
     * Supplies reel items as ImageViews showing five drawables, each scaled to 130 by 130 pixels
     * and cached through soft references.
     */
    private class SlotMachineAdapter extends AbstractWheelAdapter {
        final int IMAGE_HEIGHT = 130;
        final int IMAGE_WIDTH = 130;
        /**
         * One LayoutParams instance is shared by every item view this adapter creates.
         */
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT);
        private final int items[] = new int[] { R.drawable.ic_layer1, R.drawable.ic_layer2, R.drawable.ic_layer3,
                R.drawable.ic_layer4, R.drawable.ic_layer5 };

        private List<SoftReference<Bitmap>> images;
        private Context context;

        public SlotMachineAdapter(Context context) {
            this.context = context;
            // Decodes all five images up front so the first scroll does not decode on demand.
            images = new ArrayList<SoftReference<Bitmap>>(items.length);

            for (int id : items) {
                images.add(new SoftReference<Bitmap>(loadImage(id)));
            }
        }
        private Bitmap loadImage(int id) {
            // Decodes the full resource, scales it to the fixed size, then recycles the unscaled
            // bitmap.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, IMAGE_WIDTH, IMAGE_HEIGHT, true);
            bitmap.recycle();
            return scaled;
        }

        @Override
        public int getItemsCount() {
            // Always five, the length of items.
            return items.length;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            params.gravity = Gravity.CENTER;

            ImageView img;
            // Reuses a recycled view from the wheel when one is passed, otherwise creates a new
            // ImageView.
            if (cachedView != null) {
                img = (ImageView) cachedView;
            } else {
                img = new ImageView(context);
            }
            img.setLayoutParams(params);
            SoftReference<Bitmap> bitmapRef = images.get(index);
            Bitmap bitmap = bitmapRef.get();
            // Reload the bitmap if it was reclaimed by the garbage collector
            if (bitmap == null) {
                bitmap = loadImage(items[index]);
                // Stores a new reference so later calls reuse the reloaded bitmap instead of
                // decoding again.
                images.set(index, new SoftReference<Bitmap>(bitmap));
            }
            img.setImageBitmap(bitmap);

            return img;
        }

    }
}
