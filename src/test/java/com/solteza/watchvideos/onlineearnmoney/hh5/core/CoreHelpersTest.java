/*
 * Covers PrefMethods defaults, the profile editing screen's save rules and toolbar, what CommonAds
 * does when an ad fails or returns nothing, and AllAdsKeyPlace.ChangeActivity. Most tests start
 * with profileScreen, which builds BlackUserDetailChangeActivity through resume. EmptyStartApp is
 * a Robolectric shadow that replaces StartAppNativeAd.loadAd, and it applies only to the test that
 * names it in @Config. The save test finishes by building the dashboard, to show the stored fields
 * reach that screen.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackDeshboardActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackSpinWheelActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackUserDetailChangeActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

// Native graphics, so the profile photo really goes through PNG and Base64 and back.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreHelpersTest {

    /**
     * Creates, starts and resumes the profile screen, so its views, toolbar and ad slots are set
     * up.
     */
    private static BlackUserDetailChangeActivity profileScreen() {
        return Robolectric.buildActivity(BlackUserDetailChangeActivity.class).setup().get();
    }

    @Test
    public void unsetPointsAndCountersReadZeroAndNoPhotoReadsNull() {
        // An unset value reads as the string "0", not as null.
        assertEquals("0", PrefMethods.getPoints());
        assertEquals("0", PrefMethods.getSpinCount());
        // The keyed overload reads any counter by name; nothing in this test writes "spintemp", so
        // the default applies.
        assertEquals("0", PrefMethods.getPoints("spintemp"));
        // With no photo stored, the getter returns null rather than an empty bitmap.
        assertNull(PrefMethods.getPhoto());
    }

    @Test
    public void profileSaveNeedsAnEmailThenStoresAllFourFieldsForTheDashboard() {
        BlackUserDetailChangeActivity screen = profileScreen();
        EditText email = screen.findViewById(R.id.email);
        ((EditText) screen.findViewById(R.id.name)).setText("Asha");
        ((EditText) screen.findViewById(R.id.mobnum)).setText("9876543210");

        // The first save has a name and mobile number but an empty email.
        screen.findViewById(R.id.btnsave).performClick();
        SharedPreferences prefs = PrefMethods.sharedPreferences("UserData");
        // getError returns a CharSequence, so it is turned into a String before the comparison.
        assertEquals("Please Enter Email Id", email.getError().toString());
        // None of these keys is present, so the refused save left no partial profile.
        assertFalse(prefs.contains("name") || prefs.contains("mobile") || prefs.contains("photo"));
        // The screen stays open so the email can be added.
        assertFalse(screen.isFinishing());

        email.setText("asha@example.com");
        screen.findViewById(R.id.btnsave).performClick();
        // isFinishing becomes true once finish() has been called, so a complete save closes the
        // screen.
        assertTrue(screen.isFinishing());
        assertEquals("Asha", PrefMethods.getName());
        assertEquals("9876543210", PrefMethods.getNumber());
        assertEquals("asha@example.com", PrefMethods.getEmail());
        ImageView profile = screen.findViewById(R.id.profile_image);
        // The cast needs the image view to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap shown = ((BitmapDrawable) profile.getDrawable()).getBitmap();
        // sameAs compares size, config and every pixel, so the stored photo must match what is
        // shown exactly.
        assertTrue(shown.sameAs(PrefMethods.getPhoto()));

        // A new dashboard reads the saved values back, showing they last beyond the profile
        // screen.
        BlackDeshboardActivity home = Robolectric.buildActivity(BlackDeshboardActivity.class).setup().get();
        assertEquals("Asha", ((TextView) home.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals("9876543210", ((TextView) home.findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void toolbarShowsTitleAndPointsAndItsBackArrowClosesTheScreen() {
        // Written before the screen is built, because the toolbar reads the points when it is
        // created.
        PrefMethods.editor("point", "250");
        BlackUserDetailChangeActivity screen = profileScreen();
        // The expected title comes from the string resource, so the check follows changes to that
        // text.
        assertEquals(screen.getString(R.string.changeUser), ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("250", ((TextView) screen.findViewById(R.id.tvToolbarPoints)).getText().toString());
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adSlotsWhoseAdsFailShowTheirPlaceholderImage() {
        // The dialog ad must be preloaded by the screen's LoadInterstitialAds, or nothing shows.
        CommonAds.nativeAd = null;
        // The static nativeAd is cleared just above, before the screen is built, so no ad left
        // over from earlier is used.
        Activity screen = profileScreen();

        // Container and placeholder are made here, not taken from a layout, so only the call under
        // test changes them.
        FrameLayout container = new FrameLayout(screen);
        ImageView placeholder = new ImageView(screen);
        // Starting GONE means VISIBLE afterwards shows that NativeAdd switched it.
        placeholder.setVisibility(View.GONE);
        new CommonAds().NativeAdd(screen, container, placeholder);
        // Runs whatever the ad call posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // No ad view was added to the container.
        assertEquals(0, container.getChildCount());

        ImageView dialogPlaceholder = new ImageView(screen);
        dialogPlaceholder.setVisibility(View.GONE);
        // The placeholder is checked with no idle in between, so this fallback must happen during
        // the call itself.
        new CommonAds().ShowDialogNativeAdd(screen, new FrameLayout(screen), dialogPlaceholder);
        assertEquals(View.VISIBLE, dialogPlaceholder.getVisibility());
    }

    // StartApp reporting success with no ads in its list.
    @Implements(StartAppNativeAd.class)
    public static class EmptyStartApp {
        /**
         * Robolectric injects the StartAppNativeAd instance being shadowed; it is handed back as
         * the source of the empty result.
         */
        @RealObject private StartAppNativeAd realAd;

        /**
         * Replaces the real loadAd; the preferences are ignored.
         */
        @Implementation
        protected void loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
            // Posting rather than calling the listener directly delivers success later, only when
            // the test idles the main looper.
            new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(realAd));
        }
    }

    /**
     * The shadow applies to this test only.
     */
    @Test
    @Config(shadows = EmptyStartApp.class)
    public void startAppFallbackWithAnEmptyAdListAddsNothingAndShowsThePlaceholder() {
        Activity screen = profileScreen();
        FrameLayout rectangle = new FrameLayout(screen);
        FrameLayout nativeBox = new FrameLayout(screen);
        FrameLayout bannerBox = new FrameLayout(screen);
        ImageView nativeImage = new ImageView(screen);
        ImageView bannerImage = new ImageView(screen);
        // This overload takes no placeholder image.
        new CommonAds().NativeAdd(screen, rectangle);
        new CommonAds().NativeAdd(screen, nativeBox, nativeImage);
        new CommonAds().NativeBannerAdd120(screen, bannerBox, bannerImage);
        // All three loads report success here, each with an empty ad list.
        shadowOf(Looper.getMainLooper()).idle();
        // The profile screen fills its own banner slot through NativeBannerAdd120.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.ad_view)).getChildCount());
        // Child counts are never negative, so a sum of zero means each of the three containers is
        // empty.
        assertEquals(0, rectangle.getChildCount() + nativeBox.getChildCount() + bannerBox.getChildCount());
        assertEquals(View.VISIBLE, nativeImage.getVisibility());
        assertEquals(View.VISIBLE, bannerImage.getVisibility());
    }

    @Test
    public void changeActivityStartsTheScreenWithItsFirstTimeLoginExtra() {
        Activity from = profileScreen();
        // The last argument is a String, not a boolean.
        AllAdsKeyPlace.ChangeActivity(from, BlackSpinWheelActivity.class, "true");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(BlackSpinWheelActivity.class.getName(), started.getComponent().getClassName());
        // The value is stored under the key "firstTimeLogin".
        assertEquals("true", started.getStringExtra("firstTimeLogin"));
    }
}
