package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.webapi;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the status API. Its base URL is the system property "status.api.url" when
 * set (e.g. the local content server), else the placeholder host; a changed property gives a new
 * instance. Answers are delivered on the main thread.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "status.api.url";
    public static final String BASE_URL = "https://www.statusfeed.example/api/";

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BASE_URL);
        // Retrofit rejects a base URL whose path does not end in "/". The compared text is the
        // parsed URL, so a value written differently but meaning the same URL still rebuilds the
        // client.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
