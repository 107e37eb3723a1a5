/*
 * Gson target for the languages answer: each JSON key named in SerializedName fills the matching
 * list of LangItem, and each of the four getters returns its stored list itself, so a caller that
 * changes a returned list changes this object.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The languages answer: one list per content kind. A list missing from the JSON is left null.
 */
public class LangData {

    @SerializedName("video_categories")
    private ArrayList<LangItem> videoCategories;

    @SerializedName("dp_categories")
    private ArrayList<LangItem> dpCategories;

    @SerializedName("joke_categories")
    private ArrayList<LangItem> jokeCategories;

    @SerializedName("text_categories")
    private ArrayList<LangItem> textCategories;

    public ArrayList<LangItem> getVideoCategories() {
        return videoCategories;
    }

    public ArrayList<LangItem> getDpCategories() {
        return dpCategories;
    }

    public ArrayList<LangItem> getJokeCategories() {
        return jokeCategories;
    }

    public ArrayList<LangItem> getTextCategories() {
        return textCategories;
    }
}
