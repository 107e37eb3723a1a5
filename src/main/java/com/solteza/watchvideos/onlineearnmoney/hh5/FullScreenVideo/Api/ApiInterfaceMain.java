/*
 * Single POST call for the wallpaper feed, whose JSON Gson maps into HdWallpaperList.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterfaceMain {
    @POST("Abstract%20Wallpaper.json")
    Call<HdWallpaperList> getHdWallpaper();



}
