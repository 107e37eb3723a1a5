/*
 * Shows a two-column grid of Marathi items fetched from the server, with a loading dialog on top
 * while the request runs. onCreateView builds the dialog, sets up the grid and enqueues one
 * Retrofit call. The callback closes the dialog and either fills the grid with the shuffled list
 * or shows a network-fail toast. The call and dialog are kept in fields so onDestroyView can
 * cancel and close them, which relies on onCreateView having set both first.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.ApiClient;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.ApiInterface;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.Marathi;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.MarathiList;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater.MarathiAdepater;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarathiVideo extends Fragment {
    RecyclerView recyclerView;
    private List<Marathi> list;
    /**
     * Shared by onCreateView, both callback methods and onDestroyView, so every exit path can
     * close the same dialog.
     */
    private Dialog showAds;
    /**
     * Kept so onDestroyView can cancel the request if the view goes before the reply arrives.
     */
    private Call<MarathiList> call;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navaratri_video, container, false);
        // Loading dialog built on the activity; it stays up until the request ends.
        showAds = new Dialog(getActivity(), R.style.Transparent);
        showAds.setContentView(R.layout.showads);
        // Back can close the dialog early, but that does not stop the request.
        showAds.setCancelable(true);
        final TextView textView = showAds.findViewById(R.id.title);
        textView.setText("Loading Data");
        showAds.show();
        recyclerView = view.findViewById(R.id.navaratriR);
        // A span count of 2 puts two items on each row; for example, 5 items fill three rows and
        // the last row is half empty.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        call = ApiClient.getRetrofit().create(ApiInterface.class).getMarathi();
        call.enqueue(new Callback<MarathiList>() {
            @Override
            public void onResponse(Call<MarathiList> call, Response<MarathiList> response) {
                try {
                    // Dismissing before reading the body closes the dialog even when the next
                    // lines throw.
                    showAds.dismiss();
                    // For a non-2xx reply Retrofit gives a null body, so this throws
                    // NullPointerException and the catch shows the toast instead of filling the
                    // grid.
                    list = response.body().getMaralist();
                    // Shuffles the list in place, so each load shows the items in a new order.
                    Collections.shuffle(list);
                    recyclerView.setAdapter(new MarathiAdepater(list, getContext()));
                } catch (Exception e) {
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<MarathiList> call, Throwable t) {
                // Cancelling from onDestroyView also lands here, and this check keeps that case
                // silent for a screen that is already gone.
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
        // Cancelling before super lets the pending callback see isCanceled and skip its toast.
        call.cancel();
        showAds.dismiss();
        super.onDestroyView();
    }
}
