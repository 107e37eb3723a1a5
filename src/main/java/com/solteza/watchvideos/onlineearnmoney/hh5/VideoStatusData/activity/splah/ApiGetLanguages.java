/*
 * Fetches the language lists through Retrofit and hands the parsed answer to a single stored
 * listener. getInstance lazily creates one shared instance; setListener stores the listener and
 * immediately starts a request, and the enqueued callback reads that field when the reply arrives.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.splah;

import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage.LangData;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.webapi.ApiClient;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.webapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared fetcher for the language lists; each request answers the listener set last.
 */
public class ApiGetLanguages {
    /**
     * Read when the reply arrives, not when the request is sent, so a listener set in between
     * receives the earlier request's answer.
     */
    private OnGetLanguage callback;

    static ApiGetLanguages instance;

    public static ApiGetLanguages getInstance() {
        if (instance == null) {
            instance = new ApiGetLanguages();
        }
        return instance;
    }

    public void setListener(OnGetLanguage callback) {
        this.callback = callback;
        this.start();
    }

    public void start() {
        Call<LangData> call = ApiClient.getClient().create(ApiInterface.class).getLanguages();

        call.enqueue(new Callback<LangData>() {
            @Override
            public void onResponse(Call<LangData> call, Response<LangData> response) {
                try {
                    // A non-2xx reply gives a null body; what the listener throws on it is printed.
                    callback.onGetLanguages(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LangData> call, Throwable t) {
                // A network or parse failure is only printed; the listener is not called at all.
                t.printStackTrace();
            }
        });
    }
}
