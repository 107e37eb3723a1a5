/*
 * Shows the Kannad video feed as a two-column grid in random order. onCreateView opens the loading
 * dialog and enqueues getKannad, and the callback hands the parsed list to KannadAdepter. The
 * dialog and call fields tie onCreateView, both callbacks and onDestroyView together.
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
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.Kannad;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.KannadList;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater.KannadAdepter;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KannadVideo extends Fragment {
        private List<Kannad>list;
    private Dialog showAds;
    /**
     * Held so the request can be cancelled when the view goes away.
     */
    private Call<KannadList> call;
    RecyclerView recyclerView;

    public KannadVideo() {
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
        // Two columns; the host activity serves as the context here, while the adapter below gets
        // getContext().
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

        call=ApiClient.getRetrofit().create(ApiInterface.class).getKannad();

       call.enqueue(new Callback<KannadList>() {
           @Override
           public void onResponse(Call<KannadList> call, Response<KannadList> response) {
               // A non-2xx answer leaves the body null, so getKanlist throws; a missing "array"
               // key gives a null list that shuffle rejects. Both cases fall into the catch and
               // show the toast.
               try {

                   // Runs before parsing, so the dialog is closed even if the next lines throw.
                   showAds.dismiss();

                   list=response.body().getKanlist();
                   // Reorders the feed in place on every load; an empty feed simply yields an
                   // empty grid.
                   Collections.shuffle(list);

                   recyclerView.setAdapter(new KannadAdepter(list, getContext()));


               }
               catch (Exception e)
               {
                   TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
               }
           }

           // A transport failure closes the dialog and shows the toast; a call cancelled in
           // onDestroyView shows nothing.
           @Override
           public void onFailure(Call<KannadList> call, Throwable t) {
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
        // The call field is only assigned in onCreateView, so that method must have run before
        // this one.
        call.cancel();
        showAds.dismiss();
        super.onDestroyView();
    }
}
