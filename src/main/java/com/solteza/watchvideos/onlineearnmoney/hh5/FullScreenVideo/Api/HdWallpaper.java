package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

/**
 * One item of the wallpaper list that HdWallpaperList reads from "array". Nothing reads its
 * fields yet, so it declares none.
 */
public class HdWallpaper {
}
