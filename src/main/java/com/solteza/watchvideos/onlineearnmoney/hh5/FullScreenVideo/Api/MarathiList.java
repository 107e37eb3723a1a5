/*
 * Gson target for the Marathi feed: the JSON key "array" fills the list, which stays null when
 * that key is absent.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarathiList {
    @SerializedName("array")
    private List<Marathi>Maralist;


    public List<Marathi> getMaralist() {
        return Maralist;
    }

    public void setMaralist(List<Marathi> marathi) {
        Maralist = marathi;
    }
}
