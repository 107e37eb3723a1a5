package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of videos; a page past the last one has an empty list.
 */
public class VideoListModel {

    /**
     * This is null when the answer has no "data" key, which is not the same as an empty page.
     */
    @SerializedName("data")
    private ArrayList<ModelVideo> data;

    public ArrayList<ModelVideo> getData() {
        return data;
    }
}
