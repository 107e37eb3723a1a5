package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.splah;

import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list.VideoListModel;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.webapi.ApiClient;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.webapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared fetcher for video pages; each response goes to the listener set when its request started.
 */
public class ApiGetVideos {
    private String type, search;
    private OnGetVideo callback;
    private int page;
    private String language_id;
    private int category;

    static ApiGetVideos instance;

    public static ApiGetVideos getInstance() {
        if(instance == null){
            instance = new ApiGetVideos();
        }
        return instance;
    }
    /**
     * Stores the listener and query values, then starts a request at once; a later call does not
     * change where a pending response goes.
     */
    public void setListener(OnGetVideo callback,int category,String type,String search,int page,String language_id){
        this.callback = callback;
        this.category = category;
        this.type = type;
        this.search = search;
        this.page = page;
        this.language_id = language_id;
        this.start();
    }

    public void start(){
        // The listener and the category, page, search, type and language values are read when this
        // runs, not when the response arrives.
        final OnGetVideo callback = this.callback;
        Call<VideoListModel> call = ApiClient.getClient().create(ApiInterface.class).getVideos("E)[i;p9&PMpx","com.way2status.allstatus",
                category,page,search,type,language_id);

        call.enqueue(new Callback<VideoListModel>() {
            @Override
            public void onResponse(Call<VideoListModel> call, Response<VideoListModel> response) {
                try {
                    // For a non-2xx reply Retrofit gives a null body, so the listener can receive
                    // null; anything it throws is caught and printed.
                    callback.onGetVideoList(response.body());
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFailure(Call<VideoListModel> call, Throwable t) {
                // On network failure the listener gets null, as for a non-2xx reply.
                t.printStackTrace();
                callback.onGetVideoList(null);
            }
        });

    }
}
