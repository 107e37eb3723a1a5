/*
 * Gson target for the English feed: the JSON key "array" fills the list, which stays null when
 * that key is absent.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnglishList {
    @SerializedName("array")
    private List<English> englist;

    public List<English> getEnglist() {
        return englist;
    }

    public void setEnglist(List<English> englist) {
        this.englist = englist;
    }

}
