package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One Hindi video of the list: its title, thumbnail link and video link.
 */
public class Hindi {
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
