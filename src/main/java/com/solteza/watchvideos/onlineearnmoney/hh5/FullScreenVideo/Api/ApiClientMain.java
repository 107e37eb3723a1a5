package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same setup as ApiClient, but the base points at the wallpaper folder that ApiInterfaceMain uses.
 * The system property fullvideo.wallpaper.url, when set, replaces that base URL.
 */
public class ApiClientMain {


    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs every wallpaper JSON payload in full.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addNetworkInterceptor(httpLoggingInterceptor);




        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("fullvideo.wallpaper.url", "https://www.clipfeed.example/app/Hd%20Wallpaper/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        return retrofit;
    }
}
