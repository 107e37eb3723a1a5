package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage;

import com.google.gson.annotations.SerializedName;

/**
 * One language of the status feed. The "All" entry added on the splash has a name but no id.
 */
public class LangItem {

    /**
     * This stays null for an entry built locally. The tab listener then sends the name in its
     * place.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
