/*
 * Checks the dashboard, which it reaches through the manifest's launcher intent: stored values
 * shown at start, a tile click while offline, the screen behind each tile, and that scrolling
 * stops once the activity is destroyed. startFromManifest asserts that the launcher is the
 * dashboard before building it, so every test that calls it also checks the manifest. Values are
 * written with PrefMethods.editor before the activity is built, because the screen fills its views
 * when it is created. Tests that let the looper run first pause the Choreographer.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackDailyCheckInActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackDeshboardActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackGetExtraCoinActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackInstallAndEarnActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackProfileActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackScratchCardActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackShareAppCoinActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackSlotMachineActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackSpinWheelActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackVideoSplashActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.RedeemActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.MainAppController;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.Adhar.CatgoriesAct;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity.FullCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Builds the dashboard with the same launch intent the manifest gives, through create to
     * resume.
     */
    private BlackDeshboardActivity startFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Comparing class names fails fast if the manifest points at another screen.
        assertEquals(BlackDeshboardActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(BlackDeshboardActivity.class, launch).setup().get();
    }

    @Test
    public void dashboardShowsSeededPointsAndRecentPayments() {
        // MainAppController seeds the counts on create; the dashboard reads them back as strings
        assertEquals(MainAppController.class, RuntimeEnvironment.getApplication().getClass());
        // The count is read back as a string, so it is compared with "5", not with the number 5.
        assertEquals("5", PrefMethods.getSpin());
        // These writes come before the activity is built, so they are in place when it fills its
        // views.
        PrefMethods.editor("point", "125");
        PrefMethods.editor("name", "Asha");
        PrefMethods.editor("mobile", "9876543210");
        PrefMethods.editor("email", "asha@example.com");

        BlackDeshboardActivity activity = startFromManifest();

        assertEquals("125", ((TextView) activity.findViewById(R.id.tvPoints)).getText().toString());
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals("9876543210", ((TextView) activity.findViewById(R.id.number)).getText().toString());
        RecyclerView payments = activity.findViewById(R.id.rvRecentPayment);
        // the six paid users, and one shuffled copy loaded at once: six sit within load-more's reach
        assertEquals(12, payments.getAdapter().getItemCount());
    }

    @Test
    public void tileWhileOfflineShowsMessageAndOpensNothing() {
        BlackDeshboardActivity activity = startFromManifest();
        // setActiveNetworkInfo(null) makes getActiveNetworkInfo return null, which is the offline
        // state the tile checks.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        // Any tile would do; this one stands for all of them.
        activity.findViewById(R.id.llLuckySpinner).performClick();

        // The toast text must match exactly, including the three dots.
        assertEquals("Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
        // No intent queued means the click started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everyTileOpensItsScreen() {
        // tiles and screens are parallel arrays of twelve: the click on tiles[i] must open
        // screens[i]. A new tile needs an entry at the same index in both.
        int[] tiles = {R.id.freeloan, R.id.llAdhareaad, R.id.llFullScreenStatus, R.id.llVideoStatus,
                R.id.llLuckySpinner, R.id.llDailyCheck, R.id.ll_ScratchCard, R.id.ll_Invite,
                R.id.ll_MyProfile, R.id.ll_NewOffers, R.id.llGetCoin, R.id.ll_SlotMachine};
        Class<?>[] screens = {BlackInstallAndEarnActivity.class, CatgoriesAct.class,
                FullCategoryActivity.class, BlackVideoSplashActivity.class, BlackSpinWheelActivity.class,
                BlackDailyCheckInActivity.class, BlackScratchCardActivity.class,
                BlackShareAppCoinActivity.class, BlackProfileActivity.class,
                BlackGetExtraCoinActivity.class, RedeemActivity.class, BlackSlotMachineActivity.class};
        // frames wait for the clock, so the dashboard's endless auto-scroll can't keep the looper busy
        ShadowChoreographer.setPaused(true);
        BlackDeshboardActivity activity = startFromManifest();

        for (int i = 0; i < tiles.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click. If a click starts nothing, next is null and the assertion below throws.
            activity.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Compares by class name, because the component holds a name and not a Class.
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // the screen itself starts with its layout, ads and toolbar
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }

    /**
     * Lets the dashboard schedule its scroll callbacks, then checks that destroying it leaves none
     * queued.
     */
    @Test
    public void leftDashboardStopsScrollingItsPayments() {
        // Paused frames keep the auto-scroll from running again and again during idleFor.
        ShadowChoreographer.setPaused(true);
        ActivityController<BlackDeshboardActivity> controller = Robolectric.buildActivity(BlackDeshboardActivity.class).setup();
        // Three seconds of looper time let the scroll callbacks be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Duration.ZERO means nothing is left in the main looper queue, so any repeating scroll
        // task still posted fails the test.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
