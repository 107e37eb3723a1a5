package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for the video-category endpoints. It never caches, so each call
 * creates a new OkHttp client and Retrofit.
 * The system property fullvideo.api.url, when set, replaces the base URL. Answers are delivered
 * on the main thread, where the screens' callbacks touch views.
 */
public class ApiClient {


    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including the whole JSON list.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addNetworkInterceptor(httpLoggingInterceptor);




        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("fullvideo.api.url", "https://www.clipfeed.example/app/Video%20Category/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(builder.build())
                .build();

        return retrofit;
    }
}
