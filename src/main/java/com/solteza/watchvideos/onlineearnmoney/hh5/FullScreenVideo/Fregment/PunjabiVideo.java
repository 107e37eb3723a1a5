/*
 * Shows a two-column grid of Punjabi items loaded from the server, covered by a loading dialog
 * until the request ends. onCreateView creates the dialog, configures the grid and enqueues a
 * single Retrofit call. On a reply, the callback closes the dialog, shuffles the list and installs
 * a PunjabiAdepter; on failure, it toasts unless the call was cancelled. onDestroyView cancels
 * that same call and closes the dialog, so both fields must have been set by onCreateView before
 * it runs.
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
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.Punjabi;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.PunjabiList;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater.PunjabiAdepter;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PunjabiVideo extends Fragment {
    private RecyclerView recyclerView;
    private List<Punjabi> list;
    /**
     * One dialog per view, closed by the response path, the failure path or onDestroyView,
     * whichever comes first.
     */
    private Dialog showAds;
    /**
     * Held so the request can be cancelled when the view is destroyed.
     */
    private Call<PunjabiList> call;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navaratri_video, container, false);
        // Loading dialog built on the activity; it stays up until the request ends.
        showAds = new Dialog(getActivity(), R.style.Transparent);
        showAds.setContentView(R.layout.showads);
        // The user can close the dialog with back while the request keeps running.
        showAds.setCancelable(true);
        final TextView textView = showAds.findViewById(R.id.title);
        textView.setText("Loading Data");
        showAds.show();
        recyclerView = view.findViewById(R.id.navaratriR);
        // Two columns per row; seven items would fill four rows, with one empty cell in the last.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // This screen's list comes from getPunjabi(), typed as PunjabiList. The call is
        // asynchronous, so the grid starts empty.
        call = ApiClient.getRetrofit().create(ApiInterface.class).getPunjabi();
        call.enqueue(new Callback<PunjabiList>() {
            @Override
            public void onResponse(Call<PunjabiList> call, Response<PunjabiList> response) {
                try {
                    // Runs first so the dialog closes even if the body turns out to be null or
                    // unusable.
                    showAds.dismiss();
                    // An unsuccessful HTTP reply has a null body in Retrofit, so this line throws
                    // and control goes to the catch and its toast.
                    list = response.body().getPujlist();
                    // Reorders the list in place, so the grid order changes on every load.
                    Collections.shuffle(list);
                    recyclerView.setAdapter(new PunjabiAdepter(list, getContext()));
                } catch (Exception e) {
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<PunjabiList> call, Throwable t) {
                // A call cancelled in onDestroyView also reports here; skipping it avoids a toast
                // after the view is gone.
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
        // Cancelling before super.onDestroyView makes the late callback take the cancelled branch
        // and stay silent.
        call.cancel();
        showAds.dismiss();
        super.onDestroyView();
    }
}
