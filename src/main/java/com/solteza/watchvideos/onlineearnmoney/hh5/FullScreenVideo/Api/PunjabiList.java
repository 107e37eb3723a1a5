/*
 * Gson target for the Punjabi feed: the JSON key "array" fills the list, which stays null when
 * that key is absent.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PunjabiList {
    @SerializedName("array")
    private List<Punjabi>pujlist;

    public List<Punjabi> getPujlist() {
        return pujlist;
    }

    public void setPujlist(List<Punjabi> pujlist) {
        this.pujlist = pujlist;
    }
}
