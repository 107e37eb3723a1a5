/*
 * Shows the Gujarati video feed as a two-column grid in random order. onCreateView opens the
 * loading dialog and enqueues getGujarati, and the callback passes the parsed list to
 * GujaratiAdepter. The callbacks and onDestroyView share the dialog and call fields, so both
 * fields must be set in onCreateView before either can run.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.ApiClient;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.ApiInterface;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.Gujarati;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.GujaratiList;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater.GujaratiAdepter;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GujaratiVideo extends Fragment {

      private List<Gujarati>list;
    private Dialog showAds;
    /**
     * Held so that onDestroyView can cancel the pending request.
     */
    private Call<GujaratiList> call;

    private RecyclerView recyclerView;

    public GujaratiVideo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         View view=   inflater.inflate(R.layout.fragment_navaratri_video, container, false);

        showAds = new Dialog(getActivity(), R.style.Transparent);
        showAds.setContentView(R.layout.showads);
        showAds.setCancelable(true);
        TextView textView=showAds.findViewById(R.id.title);
        textView.setText("Loading Data");
        showAds.show();
        recyclerView=view.findViewById(R.id.navaratriR);
        // A grid of two items per row, built on the shared navaratriR recycler.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        call=ApiClient.getRetrofit().create(ApiInterface.class).getGujarati();

        call.enqueue(new Callback<GujaratiList>() {
            @Override
            public void onResponse(Call<GujaratiList> call, Response<GujaratiList> response) {
                // A 404 or other error status leaves response.body() null, so getGujlist throws; a
                // body without "array" yields a null list that shuffle rejects. Both paths end in
                // the catch and show the error toast.
                try {


                    // Done before parsing, so a throw below still leaves the dialog closed.
                    showAds.dismiss();
                    list = response.body().getGujlist();
                    // An in-place shuffle: every load orders the same items differently, and an
                    // empty feed produces an empty grid.
                    Collections.shuffle(list);
                    recyclerView.setAdapter(new GujaratiAdepter(list, getContext()));


                }
                catch (Exception e)
                {
                    // TastyToast with the ERROR style stands where the English screen uses a plain
                    // Toast.
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                }
            }

            // A transport failure closes the dialog and shows the toast; a call cancelled in
            // onDestroyView shows nothing.
            @Override
            public void onFailure(Call<GujaratiList> call, Throwable t) {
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
