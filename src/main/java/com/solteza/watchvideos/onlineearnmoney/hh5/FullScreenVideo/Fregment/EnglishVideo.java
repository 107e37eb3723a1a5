/*
 * Shows the English video feed as a two-column grid in random order. onCreateView opens a loading
 * dialog and enqueues getEnglish, and the callback hands the parsed list to EnglishAdepter. The
 * dialog and the pending call are fields because the callbacks and onDestroyView all close them.
 * onDestroyView relies on onCreateView having already set both.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.ApiClient;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.ApiInterface;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.English;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.EnglishList;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater.EnglishAdepter;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnglishVideo extends Fragment {

    RecyclerView recyclerView;
    /**
     * The list last handed to the adapter, already shuffled.
     */
    private List<English>list;
    private Dialog showAds;
    /**
     * Kept so that onDestroyView can cancel a request that is still in flight.
     */
    private Call<EnglishList> call;

    public EnglishVideo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=  inflater.inflate(R.layout.fragment_navaratri_video, container, false);
        // The loading dialog shows before the request and is dismissed on any answer or failure.
        showAds = new Dialog(getActivity(), R.style.Transparent);
        showAds.setContentView(R.layout.showads);
        showAds.setCancelable(true);
        TextView textView=showAds.findViewById(R.id.title);
        textView.setText("Loading Data");
        showAds.show();
        recyclerView=view.findViewById(R.id.navaratriR);
        // Two columns; the same layout and recycler id serve the other language screens.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        call=ApiClient.getRetrofit().create(ApiInterface.class).getEnglish();
        call.enqueue(new Callback<EnglishList>() {
            @Override
            public void onResponse(Call<EnglishList> call, Response<EnglishList> response) {




                // Any failure below lands in the catch. A non-2xx answer has a null body, so
                // getEnglist throws; a missing "array" key gives a null list, which shuffle
                // rejects. Either way the user sees the toast.
                try {

                    // Dismissing first means the dialog closes even when the lines after it throw.
                    showAds.dismiss();
                    list = response.body().getEnglist();
                    // Reorders the list in place, so each load shows a new order; an empty list
                    // stays empty and the grid simply shows nothing.
                    Collections.shuffle(list);
                    recyclerView.setAdapter(new EnglishAdepter(list, getContext()));

                }
                catch (Exception e)
                {
                    Toast.makeText(getContext(), "NETWORK FAIL", Toast.LENGTH_SHORT).show();
                }


            }

            // A transport failure closes the dialog and shows the toast; a call cancelled in
            // onDestroyView shows nothing.
            @Override
            public void onFailure(Call<EnglishList> call, Throwable t) {
                if (!call.isCanceled()) {
                    showAds.dismiss();
                    Toast.makeText(getContext(), "NETWORK FAIL", Toast.LENGTH_SHORT).show();
                }
            }
        });



        return  view;
    }

    // Leaving the tab or rotating drops the pending request and its dialog.
    @Override
    public void onDestroyView() {
        call.cancel();
        showAds.dismiss();
        super.onDestroyView();
    }
}
