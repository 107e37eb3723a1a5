/*
 * Runs the video section against an OkHttp MockWebServer whose URL is handed to ApiClient through
 * a system property before each test and cleared after. Its dispatchers either answer every path
 * with one fixed body and code, or fake paged video lists keyed by the language in each form body,
 * recording every form for later checks. Responses arrive on background threads, so tests poll
 * with waitUntil, which alternates advancing the main looper with short real sleeps. The tests
 * cover the splash language fetch, paging per language tab, routing each page to its listener,
 * downloading with a notification, and the failure toast.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackVideoSplashActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.MainAppController;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity.DisplayActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.BlackVideoMainActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.splah.ApiGetVideos;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage.LangItem;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list.ModelVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.utility.NotificationClickReceiver;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.utility.Utility;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.webapi.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest {

    /**
     * As a JUnit rule the server starts before each test and shuts down after, so every test gets
     * a fresh port and request queue.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    /** Form bodies of the video page requests, in arrival order. */
    private final List<String> pageRequests = new CopyOnWriteArrayList<>();

    @Before
    public void pointApiAtServer() {
        // The property is set before any activity is built, so the first API call already targets
        // the server; the URL ends in a slash.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/api/").toString());
    }

    @After
    public void clearSetting() {
        // Clearing the property keeps later tests from pointing at a server that has shut down.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    @Test
    public void splashHandsServerLanguagesToMainScreenWithAllFirst() throws Exception {
        serve("{\"video_categories\":[{\"id\":\"1\",\"name\":\"Hindi\"},{\"id\":\"2\",\"name\":\"Tamil\"}],"
                + "\"dp_categories\":[],\"joke_categories\":[],\"text_categories\":[]}", 200);
        BlackVideoSplashActivity splash = Robolectric.buildActivity(BlackVideoSplashActivity.class).setup().get();
        // The splash loads languages in the background and finishes itself once it starts the main
        // screen.
        waitUntil(splash::isFinishing);

        assertEquals("/api/languages", server.takeRequest().getPath());
        assertEquals(BlackVideoMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        ArrayList<LangItem> languages = MainAppController.getInstance().getLanguages();
        // The three entries are "All" placed first, then the server's two, so Tamil moves from
        // index 1 to 2.
        assertEquals(3, languages.size());
        assertEquals("All", languages.get(0).getName());
        assertEquals("Tamil", languages.get(2).getName());
    }

    @Test
    public void splashWaitsWhenLanguagesFail() throws Exception {
        serve("", 500);
        BlackVideoSplashActivity splash = Robolectric.buildActivity(BlackVideoSplashActivity.class).setup().get();
        // takeRequest blocks until the languages call arrives, so the idling below starts only
        // after the request went out.
        server.takeRequest();
        // Twenty rounds give about 400 ms of looper time and 200 ms of real time, during which the
        // splash must stay open and start nothing.
        idle(20);

        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void languageTabShowsItsFirstPageRequestsTheNextAndTileOpensPlayer() throws Exception {
        serveVideos();
        BlackVideoMainActivity activity = startMain();
        RecyclerView grid = activity.findViewById(R.id.rvVideos);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        // The "All" tab's first load asks for category 0, page 1, an empty search and type, and
        // language "All".
        assertTrue(requested("&category=0&page=1&search=&type=&language_id=All"));

        TabLayout tabs = activity.findViewById(R.id.tabLanguage);
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        // Selecting the second tab, language id 1, loads its page 1 and is expected to request
        // page 2 as well.
        tabs.getTabAt(1).select();
        waitUntil(() -> requested("&page=2&search=&type=&language_id=1"));
        assertTrue(requested("&page=1&search=&type=&language_id=1"));
        // Page 2 returns an empty data array from the dispatcher, so the grid keeps only page 1's
        // two videos.
        assertEquals(2, grid.getAdapter().getItemCount());
        TextView title = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVideoTitle);
        assertEquals("Video 1-1", title.getText().toString());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
        // Clicking a tile stores its video, title and thumbnail URLs in static fields and starts
        // DisplayActivity.
        assertEquals(server.url("/media/1-2.mp4").toString(), AllAdsKeyPlace.Video);
        assertEquals("Video 1-2", AllAdsKeyPlace.Title);
        assertEquals(server.url("/media/1-2.png").toString(), AllAdsKeyPlace.Image);
    }

    @Test
    public void eachPageGoesToTheListenerThatAskedForIt() throws Exception {
        serveVideos();
        List<String> first = new CopyOnWriteArrayList<>();
        List<String> second = new CopyOnWriteArrayList<>();
        // Both listeners go to the same singleton with language ids 1 and 2; each should receive
        // only its own page, titled "Video 1-1" and "Video 2-1" by the dispatcher.
        ApiGetVideos.getInstance().setListener(page -> first.add(page.getData().get(0).getTitle()), 0, "", "", 1, "1");
        ApiGetVideos.getInstance().setListener(page -> second.add(page.getData().get(0).getTitle()), 0, "", "", 1, "2");
        waitUntil(() -> first.size() + second.size() == 2);

        assertEquals(Collections.singletonList("Video 1-1"), first);
        assertEquals(Collections.singletonList("Video 2-1"), second);
    }

    @Test
    public void downloadIsSavedToCreateFileAndNotificationBroadcastOpensIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // A mounted external storage and the granted write permission let the download reach the
        // point of writing its file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        serveVideos();
        BlackVideoMainActivity activity = startMain();
        RecyclerView grid = activity.findViewById(R.id.rvVideos);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnVideoDownload).performClick();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(manager).size() == 1);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // getSavedIntent recovers the broadcast intent wrapped by the notification's content
        // intent.
        Intent broadcast = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationClickReceiver.class.getName(), broadcast.getComponent().getClassName());
        ModelVideo modelVideo = (ModelVideo) broadcast.getSerializableExtra("model_video");
        assertEquals("Video All-1", modelVideo.getTitle());
        File file = Utility.createFile(modelVideo);
        // The dispatcher answers /media/All-1.mp4 with "clip All-1.mp4", so this content proves
        // the downloaded bytes reached the file createFile names.
        assertEquals("clip All-1.mp4", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertTrue(file.getParent().endsWith("/Fullscreen Video"));

        // Calling the receiver with the saved intent stands in for tapping the notification; it
        // should open the file as video/mp4 and cancel the notification.
        new NotificationClickReceiver().onReceive(app, broadcast);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(file), view.getData());
        assertEquals("video/mp4", view.getType());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void failedPageSaysSoInAToast() throws Exception {
        serve("", 500);
        startMain();
        // The toast appears only after the failed response comes back on another thread, so the
        // test waits for it.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Could not load videos, please try again.", ShadowToast.getTextOfLatestToast());
    }

    private BlackVideoMainActivity startMain() {
        // The shared language list is filled as the splash would, with "All" first and Hindi as id
        // 1 parsed by Gson, before the main screen is created.
        ArrayList<LangItem> languages = MainAppController.getInstance().getLanguages();
        LangItem all = new LangItem();
        all.setName("All");
        languages.add(all);
        languages.add(new Gson().fromJson("{\"id\":\"1\",\"name\":\"Hindi\"}", LangItem.class));
        return Robolectric.buildActivity(BlackVideoMainActivity.class).setup().get();
    }

    private void serve(String body, int code) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path gets the same code and body, including the languages and page calls.
                return new MockResponse().setResponseCode(code).setBody(body);
            }
        });
    }

    /** Page 1 of a language has two videos, later pages none; /media/ serves each video's file. */
    private void serveVideos() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/media/")) {
                    // 7 is the length of "/media/", so /media/1-2.mp4 is answered with "clip
                    // 1-2.mp4".
                    return new MockResponse().setBody("clip " + request.getPath().substring(7));
                }
                // readUtf8 consumes the request body, so it is read once and reused for recording
                // and parsing.
                String form = request.getBody().readUtf8();
                pageRequests.add(form);
                // 12 is the length of "language_id=", so everything after it, such as "1" or
                // "All", is the language; this needs language_id to be the last field.
                String language = form.substring(form.indexOf("language_id=") + 12);
                // Languages get separate id ranges: "All" gives ids 1 and 2, language 1 gives 11
                // and 12.
                int base = language.equals("All") ? 0 : 10 * Integer.parseInt(language);
                StringBuilder data = new StringBuilder();
                // Only forms for page 1 get videos; any other page gets an empty data array.
                for (int i = 1; form.contains("&page=1&") && i <= 2; i++) {
                    String name = language + "-" + i;
                    // A comma goes before every item but the first, keeping the JSON array valid.
                    data.append(i > 1 ? "," : "").append("{\"id\":").append(base + i)
                            .append(",\"title\":\"Video ").append(name)
                            .append("\",\"thumbnail\":\"").append(server.url("/media/" + name + ".png"))
                            .append("\",\"video\":\"").append(server.url("/media/" + name + ".mp4")).append("\"}");
                }
                return new MockResponse().setBody("{\"data\":[" + data + "]}");
            }
        });
    }

    private boolean requested(String formEnd) {
        for (String form : pageRequests) {
            // endsWith requires the form to finish with the given tail, so the checks depend on
            // the field order the app sends.
            if (form.endsWith(formEnd)) {
                return true;
            }
        }
        return false;
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            // Each round advances the main looper by 20 ms of scheduled time, then sleeps 10 ms of
            // real time so background threads can deliver results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds, about 3 s of real time and 6 s of looper time; the final assert
        // fails the test if the condition is still false.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(condition.getAsBoolean());
    }
}
