package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a language list: its title, thumbnail link and video link. Each language's item
 * type (English, Hindi, ...) is this with its own name.
 */
public class VideoItem {
    /**
     * Gson fills these three fields from the "name", "image" and "video" keys; a missing key
     * leaves its field null.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("video")
    private String video;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
