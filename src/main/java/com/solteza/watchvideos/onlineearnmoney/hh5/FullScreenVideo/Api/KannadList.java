/*
 * Gson target for the Kannad feed: the JSON key "array" fills the list, which stays null when that
 * key is absent.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KannadList {
    @SerializedName("array")
    private List<Kannad> kanlist;

    public List<Kannad> getKanlist() {
        return kanlist;
    }

    public void setKanlist(List<Kannad> kanlist) {
        this.kanlist = kanlist;
    }
}
