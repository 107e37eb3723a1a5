/*
 * Shows the Hindi video feed as a two-column grid in random order. onCreateView builds the loading
 * dialog, enqueues getHindi and returns the view at once, and the callback later logs the body and
 * gives the parsed list to HindiAdepter. onDestroyView cancels that same call and closes the
 * dialog, so it depends on onCreateView having set both fields.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.ApiClient;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.ApiInterface;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.Hindi;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.HindiList;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater.HindiAdepter;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HindiVideo extends Fragment {

    private List<Hindi>list;
    private Dialog showAds;
    /**
     * Stored so that onDestroyView can cancel a request still in flight.
     */
    private Call<HindiList> call;
    private RecyclerView recyclerView;

    public HindiVideo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=    inflater.inflate(R.layout.fragment_navaratri_video, container, false);
        // The loading dialog is shown before the request and dismissed on any answer or failure.
        showAds = new Dialog(getActivity(), R.style.Transparent);
        showAds.setContentView(R.layout.showads);
        // Being cancelable lets the user close it while the request is pending.
        showAds.setCancelable(true);
        TextView textView=showAds.findViewById(R.id.title);
        textView.setText("Loading Data");
        showAds.show();
        recyclerView=view.findViewById(R.id.navaratriR);
        // Two columns on the recycler that the other language screens also use.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        call=ApiClient.getRetrofit().create(ApiInterface.class).getHindi();
        call.enqueue(new Callback<HindiList>() {
            @Override
            public void onResponse(Call<HindiList> call, Response<HindiList> response) {

                // Everything from logging to building the adapter sits in one try. A non-2xx
                // answer has a null body, so getHinlist throws; a body without "array" gives a
                // null list, which shuffle rejects. Either case ends in the error toast.
                try {


                    // Concatenating with "" turns a null body into the text "null", so this line
                    // cannot throw ahead of the dismiss.
                    Log.e("Response",""+response.body());

                    // Closing the dialog before parsing keeps it from staying open when parsing
                    // fails.
                    showAds.dismiss();
                    list=response.body().getHinlist();
                    // Shuffles in place, giving a new order on each load; with zero items the grid
                    // stays empty.
                    Collections.shuffle(list);
                    recyclerView.setAdapter(new HindiAdepter(list, getContext()));

                }
                catch (Exception e)
                {
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                }

            }

            // A transport failure closes the dialog and shows the toast; a call cancelled in
            // onDestroyView shows nothing.
            @Override
            public void onFailure(Call<HindiList> call, Throwable t) {
                if (!call.isCanceled()) {
                    showAds.dismiss();
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                }
            }
        });


       return view;

    }

    // Leaving the tab or rotating drops the pending request and its dialog.
    @Override
    public void onDestroyView() {
        call.cancel();
        showAds.dismiss();
        super.onDestroyView();
    }
}
