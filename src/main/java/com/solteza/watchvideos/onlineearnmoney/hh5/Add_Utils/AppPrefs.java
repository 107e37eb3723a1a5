package com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad placement ids, read from the "AppPrefs" preferences with the placeholder ids as defaults.
 */
public class AppPrefs {

    private SharedPreferences preferences;

    public AppPrefs(Context context) {
        // Private "AppPrefs" file, separate from the "UserData" file PrefMethods uses.
        preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Until a value is stored under this key, the placeholder id is returned.
     */
    public String getBG_Native_KEY() {
        return preferences.getString("BG_Native_KEY", "YOUR_FB_NATIVE_PLACEMENT_ID");
    }

    public String getBG_Native_Banner() {
        return preferences.getString("BG_Native_Banner", "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
    }
}
