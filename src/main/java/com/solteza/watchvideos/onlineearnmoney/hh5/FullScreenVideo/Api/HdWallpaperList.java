/*
 * Gson target for the wallpaper feed: the JSON key "array" fills the list, which stays null when
 * that key is missing from the body.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HdWallpaperList {


    @SerializedName("array")
    private List<HdWallpaper> hdWallpaperlist;

    public List<HdWallpaper> getHdWallpaperList() {
        return hdWallpaperlist;
    }

    public void setHdWallpaper(List<HdWallpaper> hdWallpaperlist) {
        this.hdWallpaperlist = hdWallpaperlist;
    }
}
