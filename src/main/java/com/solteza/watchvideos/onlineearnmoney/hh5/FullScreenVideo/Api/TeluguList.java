/*
 * Gson target for the Telugu feed: the JSON key "array" fills the list, which stays null when that
 * key is absent.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeluguList {
    @SerializedName("array")
    private List<Telugu>telulist;

    public List<Telugu> getTelulist() {
        return telulist;
    }

    public void setTelulist(List<Telugu> telulist) {
        this.telulist = telulist;
    }
}
