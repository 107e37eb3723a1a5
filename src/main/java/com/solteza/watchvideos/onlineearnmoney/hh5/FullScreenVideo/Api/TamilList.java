/*
 * Gson target for the Tamil feed: the JSON key "array" fills the list, which stays null when that
 * key is absent.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TamilList {
    @SerializedName("array")

   private List<Tamil>tamlist;

    public List<Tamil> getTamlist() {
        return tamlist;
    }

    public void setTamlist(List<Tamil> tamlist) {
        this.tamlist = tamlist;
    }
}
