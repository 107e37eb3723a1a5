package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.webapi;

import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage.LangData;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list.VideoListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Relative paths under ApiClient's base URL.
 */
public interface ApiInterface {

    /**
     * Paths have no leading "/", so they resolve under the base URL's path instead of replacing
     * it.
     */
    @GET("languages")
    Call<LangData> getLanguages();

    /**
     * One page of videos. language_id "All" and category 0 mean every language and category; an
     * empty type or search means no filter.
     */
    @FormUrlEncoded
    @POST("videos")
    Call<VideoListModel> getVideos(@Field("key") String key, @Field("package") String packageName,
                                   @Field("category") int category, @Field("page") int page,
                                   @Field("search") String search, @Field("type") String type,
                                   @Field("language_id") String languageId);
}
