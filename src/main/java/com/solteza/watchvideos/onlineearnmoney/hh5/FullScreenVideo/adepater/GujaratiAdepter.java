package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater;

import android.content.Context;

import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.Gujarati;

import java.util.List;

/**
 * The Gujarati tab's grid: tiles of the shared kannadvideo layout, a tap opens DisplayActivity.
 */
public class GujaratiAdepter extends VideoItemAdepter<Gujarati> {

    /**
     * Only fixes the item type to Gujarati; binding and clicks come from VideoItemAdepter.
     */
    public GujaratiAdepter(List<Gujarati> list, Context context) {
        super(list, context);
    }
}
