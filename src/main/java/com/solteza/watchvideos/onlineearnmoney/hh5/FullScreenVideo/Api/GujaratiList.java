/*
 * Gson target for the Gujarati feed: the JSON key "array" fills the list, which stays null when
 * that key is absent.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GujaratiList {

  @SerializedName("array")
  private List<Gujarati> gujlist;

    public List<Gujarati> getGujlist() {
        return gujlist;
    }

    public void setGujlist(List<Gujarati> gujlist) {
        this.gujlist = gujlist;
    }





}
