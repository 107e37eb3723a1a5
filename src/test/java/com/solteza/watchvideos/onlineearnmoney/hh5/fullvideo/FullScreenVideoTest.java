/*
 * Tests the full-screen video list and display screens against a local MockWebServer. The server's
 * base URL reaches the app through the system property fullvideo.api.url, which is set before each
 * test and cleared after it. OkHttp answers on its own thread, so waitUntil alternates short
 * sleeps with draining the main looper until a condition holds. Item fields travel from the list
 * to DisplayActivity in static AllAdsKeyPlace fields, and the display tests check the countdown
 * reward and the cleanup after an early exit.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.fullvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment.HindiVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity.DisplayActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity.FullCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoTest {

    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so each test
     * gets its own port and dispatcher.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    @Before
    public void pointApiAtServer() {
        // url("/") gives the base address ending in a slash; the app's requests carry the category
        // path after it.
        System.setProperty("fullvideo.api.url", server.url("/").toString());
    }

    @After
    public void clearSetting() {
        // Clearing it keeps the address from leaking into later tests in the same JVM.
        System.clearProperty("fullvideo.api.url");
    }

    @Test
    public void hindiTabFillsGridFromServerAndTileOpensDisplay() throws Exception {
        // One item whose image and video URLs point back at this server, inside the "array" key.
        final String item = "{\"array\":[{\"name\":\"Song\",\"image\":\"" + server.url("/s.png")
                + "\",\"video\":\"" + server.url("/s.mp4") + "\"}]}";
        // Only a POST to this exact path gets the item; any other method or path gets 404. Spaces
        // show up as %20 in the recorded path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getMethod().equals("POST")
                        && request.getPath().equals("/Hindi%20Video/Hindi%20FullScreen%20Video.json")
                        ? new MockResponse().setBody(item) : new MockResponse().setResponseCode(404);
            }
        });
        FullCategoryActivity activity = Robolectric.buildActivity(FullCategoryActivity.class).setup().get();
        RecyclerView grid = hindiGrid(activity);
        // The adapter is set only once the answer is parsed, so it stays null until then.
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getItemCount());

        // RecyclerView creates view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
        // The click copied the item's video, title and image into static fields.
        assertEquals(server.url("/s.mp4").toString(), AllAdsKeyPlace.Video);
        assertEquals("Song", AllAdsKeyPlace.Title);
        assertEquals(server.url("/s.png").toString(), AllAdsKeyPlace.Image);
    }

    @Test
    public void errorAnswerShowsNetworkFail() throws Exception {
        // Only Hindi paths fail; other tabs get an empty list, so the failure toast can only come
        // from the Hindi tab.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/Hindi%20Video/")
                        ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody("{\"array\":[]}");
            }
        });
        FullCategoryActivity activity = Robolectric.buildActivity(FullCategoryActivity.class).setup().get();
        // The toast text must match exactly.
        waitUntil(() -> "NETWORK FAIL".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed load the grid never gets an adapter.
        assertNull(hindiGrid(activity).getAdapter());
    }

    @Test
    public void failedOrAbandonedLoadClosesLoadingDialog() throws Exception {
        // Offline: every connection drops before an answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // DISCONNECT_AT_START drops the connection before any response, so the client sees
                // an I/O failure rather than an HTTP status.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
        });
        Robolectric.buildActivity(FullCategoryActivity.class).setup();
        waitUntil(() -> "NETWORK FAIL".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is checked separately from the toast, since one can happen without the other.
        waitUntil(() -> noDialogShowing());

        // Leaving while the answer is still on its way.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The 300 ms header delay keeps the answer in flight while the activity is
                // destroyed below.
                return new MockResponse().setResponseCode(500).setHeadersDelay(300, TimeUnit.MILLISECONDS);
            }
        });
        // The whole lifecycle ends right after setup, before the delayed answer can arrive.
        Robolectric.buildActivity(FullCategoryActivity.class).setup().pause().stop().destroy();
        // Checked with no waiting, so destroying the screen must close the dialog itself.
        assertTrue(noDialogShowing());
        Thread.sleep(600); // the late answer must not reach the gone fragments
        // Runs whatever the late answer posted; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingEarlyStopsCountdownAndDownloadReceiver() {
        // 40 points is the baseline that must not change.
        PrefMethods.editor("point", "40");
        // Points the video at a local URL rather than at the mock server.
        AllAdsKeyPlace.Video = "http://127.0.0.1:9/none.mp4";
        ActivityController<DisplayActivity> controller = Robolectric.buildActivity(DisplayActivity.class).setup();
        // Two seconds falls inside the 5 s before the countdown starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        // 25 s passes the 5 + 15 = 20 s mark, so a countdown left running would have credited the
        // reward and shown a toast by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("40", PrefMethods.getPoints());
        // The receiver for finished downloads must be unregistered once the screen is gone.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    @Test
    public void rewardIsCreditedOnceOnlyAfterCountdown() {
        PrefMethods.editor("point", "40");
        AllAdsKeyPlace.Video = "http://127.0.0.1:9/none.mp4";
        AllAdsKeyPlace.Title = "Song";
        // Credits start from 40 points, with the "videotemp" counter unset.
        Robolectric.buildActivity(DisplayActivity.class).setup();

        // 5 s before the countdown starts, then 15 s of countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        // At 19 s, one second short of 5 + 15 = 20 s, nothing has been credited yet.
        assertEquals("40", PrefMethods.getPoints());
        // The unset counter still reads "0".
        assertEquals("0", PrefMethods.getPoints("videotemp"));

        // 19 + 2 = 21 s passes the 20 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 40 + 10 = 50, and the same 10 is recorded in "videotemp".
        assertEquals("50", PrefMethods.getPoints());
        assertEquals("10", PrefMethods.getPoints("videotemp"));

        // The ad after a finished download closes without a second credit.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        // Still 50, so the broadcast did not pay a second time.
        assertEquals("50", PrefMethods.getPoints());
    }

    /**
     * Searches the attached fragments for the Hindi tab, whose root view is the grid itself. It
     * throws AssertionError if that fragment is not attached.
     */
    private static RecyclerView hindiGrid(FullCategoryActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HindiVideo) {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("Hindi tab not created");
    }

    /**
     * True when no dialog Robolectric has seen shown is still showing.
     */
    private static boolean noDialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Lets the OkHttp thread answer and the main looper run its callbacks. */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. The condition is checked before each
        // sleep, so a condition that already holds returns at once.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling after each sleep runs the callbacks the OkHttp thread posted to the main
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false after the last round fails here.
        assertTrue(done.getAsBoolean());
    }
}
