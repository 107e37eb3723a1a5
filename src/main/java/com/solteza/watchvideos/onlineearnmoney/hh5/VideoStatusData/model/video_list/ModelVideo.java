/*
 * Gson fills the five fields from the JSON keys named beside them; only id, title, thumbnail and
 * video have getters, so language is parsed but never read here.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of a page. Serializable because the download notification carries it as an extra.
 */
public class ModelVideo implements Serializable {

    /**
     * Also used as notification id and request code for the download notification.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("video")
    private String video;

    @SerializedName("language")
    private String language;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo() {
        return video;
    }
}
