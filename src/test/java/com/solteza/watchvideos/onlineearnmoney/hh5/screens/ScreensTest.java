/*
 * Exercises the check-in, video reward, share, profile, payment, install, withdraw, redeem and
 * storage permission screens under Robolectric. Each test drives its screen through clicks, looper
 * time and lifecycle calls, then checks the points stored in the "UserData" preferences, started
 * intents, dialogs and toasts. Every test starts from cleared preferences, so balances begin unset
 * and the asserted totals are absolute. Time-based rules are checked by advancing the main
 * looper's clock instead of sleeping. startedClass pops the next started intent, so each call
 * consumes one start and the order of taps matters.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackDailyCheckInActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackDeshboardActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackDownloadActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackGetExtraCoinActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackInstallAndEarnActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackProfileActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackShareAppCoinActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackUserDetailChangeActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackViewHistoryActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackWithdrawActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.PaymentDoneActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.RedeemProcessActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.OurAppDatabaseAdapter;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void clearPrefs() {
        // commit() writes synchronously, so the clear has taken effect before the test reads
        // anything. Clearing the whole "UserData" file resets points, name and the stored check-in
        // day together.
        PrefMethods.sharedPreferences("UserData").edit().clear().commit();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets dialogs and posted work appear before the test inspects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText(int id) {
        // getLatestDialog returns the most recently shown dialog, so this reads whatever the last
        // tap opened; a tap that opens none leaves the older dialog here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String startedClass(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // see successive starts; with nothing started it returns null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dailyCheckInPaysOncePerCalendarDay() {
        // A check-in on an earlier day does not block today's.
        PrefMethods.editor("checkInDate", "2000-01-01");
        Activity activity = Robolectric.buildActivity(BlackDailyCheckInActivity.class).setup().get();

        // The first check-in credits 10 to the main balance, the temp balance and the "Extratemp"
        // key, and the dialog names the amount.
        tap(activity, R.id.btnCheckIn);
        assertEquals("10", PrefMethods.getPoints());
        assertEquals("10", PrefMethods.getTempPoint());
        assertEquals("10", PrefMethods.getPoints("Extratemp"));
        assertTrue(dialogText(R.id.tvDescription).contains("10 points"));

        // A second tap on the same day leaves every total at 10, and the dialog switches to the
        // come-back message.
        tap(activity, R.id.btnCheckIn);
        assertEquals("10", PrefMethods.getPoints());
        assertEquals("10", PrefMethods.getPoints("Extratemp"));
        assertTrue(dialogText(R.id.reward_text).contains("Come back tomorrow"));
    }

    @Test
    public void watchVideoAdPaysAndCoolsDownFiveMinutes() {
        Activity activity = Robolectric.buildActivity(BlackGetExtraCoinActivity.class).setup().get();

        // One tap credits 20 to each of the three balances and disables the tile for the cooldown.
        tap(activity, R.id.llWatchVideoAds);
        assertEquals("20", PrefMethods.getPoints());
        assertEquals("20", PrefMethods.getTempPoint());
        assertEquals("20", PrefMethods.getPoints("Extratemp"));
        assertFalse(activity.findViewById(R.id.llWatchVideoAds).isEnabled());
        // about 3:30 left: the label counts minutes and seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertTrue(((TextView) activity.findViewById(R.id.tvWatchVideoAd)).getText().toString().matches("Watch Video Ads: 03:[0-5]\\d"));

        // Five more minutes exceeds the 3:30 left, so the countdown has ended, the tile is enabled
        // again and the label drops the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(activity.findViewById(R.id.llWatchVideoAds).isEnabled());
        assertEquals("Watch Video Ads", ((TextView) activity.findViewById(R.id.tvWatchVideoAd)).getText().toString());
    }

    @Test
    public void shareSendsTheStoreLinkThroughTheChooser() {
        Activity activity = Robolectric.buildActivity(BlackShareAppCoinActivity.class).setup().get();

        tap(activity, R.id.btnShare);
        // The share button is expected to wrap an ACTION_SEND intent in a chooser; the inner
        // intent travels in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must carry a store link built from this app's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }

    @Test
    public void profileShowsStoredDetailsAndButtonsReachTheirScreens() {
        // Name and points are stored before setup, so the screen shows them on its first create
        // and resume.
        PrefMethods.editor("name", "Asha");
        PrefMethods.editor("point", "120");
        ActivityController<BlackProfileActivity> controller = Robolectric.buildActivity(BlackProfileActivity.class).setup();
        Activity activity = controller.get();
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("120", ((TextView) activity.findViewById(R.id.tvPoints)).getText().toString());

        // Each tap is followed by one startedClass call, which consumes exactly that tap's start.
        tap(activity, R.id.btnEditProfile);
        assertEquals(BlackUserDetailChangeActivity.class.getName(), startedClass(activity));
        tap(activity, R.id.btnHistory);
        assertEquals(BlackViewHistoryActivity.class.getName(), startedClass(activity));
        tap(activity, R.id.btnMyVideos);
        assertEquals(BlackDownloadActivity.class.getName(), startedClass(activity));

        // An edit made on another screen shows on return.
        PrefMethods.editor("name", "Asha Rao");
        // Pausing and resuming reruns onResume, where the screen is expected to reread the stored
        // name.
        controller.pause().resume();
        assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void paymentDoneReturnsToTheDashboard() {
        Activity activity = Robolectric.buildActivity(PaymentDoneActivity.class).setup().get();

        tap(activity, R.id.btnHome);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlackDeshboardActivity.class.getName(), home.getComponent().getClassName());
        // The flag is tested with a bitmask because other flags may be set on the same intent.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The payment screen is expected to finish itself after sending the user to the dashboard.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installCreditIsPaidOnceAndOnlyForAnInstalledRecordedApp() {
        ActivityController<BlackInstallAndEarnActivity> controller = Robolectric.buildActivity(BlackInstallAndEarnActivity.class).setup();
        Activity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rvInstallApps);
        // A RecyclerView only creates child views after measure and layout; without these two
        // calls getChildAt(0) would return null. The 480 by 800 bounds give room for at least the
        // first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        // First entry of install_apps.json: App_Id 1, com.demoapps.quicknotes, 50 coins.
        list.getChildAt(0).findViewById(R.id.btnInstall).performClick();
        // The install button is expected to open the store with a market URL and to record the
        // package in the app's database under its App_Id, which the lookup below reads back as
        // "1".
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.demoapps.quicknotes", store.getDataString());
        assertEquals("1", new OurAppDatabaseAdapter(activity).getAppIdFromPackageName("com.demoapps.quicknotes"));

        // Recorded but not installed yet: nothing paid.
        controller.pause().resume();
        // The install check runs on resume; a recorded package that is not installed pays nothing.
        assertEquals("0", PrefMethods.getPoints());

        // Installed but never recorded (second entry): nothing paid for it either.
        install("com.demoapps.quicknotes");
        install("com.demoapps.dailyquiz");
        controller.pause().resume();
        assertEquals("50", PrefMethods.getPoints());
        assertEquals("50", PrefMethods.getTempPoint());

        controller.pause().resume();
        // A further resume pays nothing more, and the lookup now returns an empty string in place
        // of the record.
        assertEquals("50", PrefMethods.getPoints());
        assertEquals("", new OurAppDatabaseAdapter(activity).getAppIdFromPackageName("com.demoapps.quicknotes"));
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Adding the package to the shadow package manager makes it visible to the app's installed
        // check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void withdrawTierPassesWithMorePointsThanItsCostAndRefusesWithFewer() {
        Activity activity = Robolectric.buildActivity(BlackWithdrawActivity.class).setup().get();

        PrefMethods.editor("point", "40000");
        tap(activity, R.id.LL_400);
        // With 40000 points the 400 tier opens the dialog holding the get_payment view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.get_payment));

        PrefMethods.editor("point", "14999");
        tap(activity, R.id.LL_100);
        Dialog refused = ShadowDialog.getLatestDialog();
        // With 14999 points the 100 tier is refused: the latest dialog lacks get_payment and shows
        // the not-enough message instead.
        assertNull(refused.findViewById(R.id.get_payment));
        assertEquals("You have not enough coins", dialogText(R.id.reward_text));
    }

    @Test
    public void redeemChargesOnlyWhenItGoesAheadAndOnlyOnce() {
        PrefMethods.editor("point", "75000");
        // The money extra of 300 selects the amount to redeem; the charge asserted below is 75000
        // minus 15000, that is 60000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemProcessActivity.class).putExtra("money", 300);
        ActivityController<RedeemProcessActivity> controller = Robolectric.buildActivity(RedeemProcessActivity.class, intent).setup();
        Activity activity = controller.get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after the offline attempt.
        NetworkInfo online = cm.getActiveNetworkInfo();

        shadowOf(cm).setActiveNetworkInfo(null);
        tap(activity, R.id.btn_get_money);
        assertEquals("Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
        // Offline, the tap only shows the toast and the balance stays at 75000.
        assertEquals("75000", PrefMethods.getPoints());

        shadowOf(cm).setActiveNetworkInfo(online);
        tap(activity, R.id.btn_get_money);
        assertEquals(PaymentDoneActivity.class.getName(), startedClass(activity));
        assertEquals("15000", PrefMethods.getPoints());
        // Once the payment goes ahead the button is disabled, so another tap cannot charge again.
        assertFalse(activity.findViewById(R.id.btn_get_money).isEnabled());
        controller.destroy();
    }

    @Test
    public void myVideosAsksForStorageAgainOnlyWhileTheSystemStillAsks() {
        String read = Manifest.permission.READ_EXTERNAL_STORAGE;
        BlackDownloadActivity activity = Robolectric.buildActivity(BlackDownloadActivity.class).setup().get();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // Building the screen requests storage permission straight away, with request code 5.
        assertEquals(5, first.requestCode);

        // denied for good: the system answers at once, so asking again would loop
        denied(activity, read);
        // The same request object is still the last one, so the denial started no new request.
        assertSame(first, shadowOf(activity).getLastRequestedPermission());

        // With the rationale flag set the system would still show its prompt, so the screen is
        // expected to ask again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(read, true);
        denied(activity, read);
        // A different request object shows that a new request was made after this denial.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    // the system ends the pending request, then hands the user's answer to the screen
    private static void denied(Activity activity, String permission) {
        // Activity ignores a new permission request while this private flag is set, so it is
        // cleared here as the system does before delivering the answer; otherwise a new request
        // could not be seen.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // Code 5 matches the request code the screen used.
        activity.onRequestPermissionsResult(5, new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});
    }
}
