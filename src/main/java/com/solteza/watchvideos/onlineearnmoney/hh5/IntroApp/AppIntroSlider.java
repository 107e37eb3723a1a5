/*
 * Shows one intro page by inflating the layout id passed in its arguments: newInstance stores the
 * id, onCreate reads it into a field, and onCreateView inflates it.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.IntroApp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class AppIntroSlider extends Fragment {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";

    private int layoutResId;

    public AppIntroSlider() {
    }

    public static AppIntroSlider newInstance(int layoutResId) {
        AppIntroSlider intro_slider = new AppIntroSlider();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        intro_slider.setArguments(args);

        return intro_slider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments or without the key, layoutResId keeps its default of 0.
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }
}
