/*
 * Gson target for the Hindi feed: the JSON key "array" fills the list, which stays null when that
 * key is absent.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HindiList {


    @SerializedName("array")
  private List<Hindi>hinlist;

    public List<Hindi> getHinlist() {
        return hinlist;
    }

    public void setHinlist(List<Hindi> hinlist) {
        this.hinlist = hinlist;
    }


}
