package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater;

import android.content.Context;

import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.Hindi;

import java.util.List;

/**
 * The Hindi tab's grid: tiles of the shared kannadvideo layout, a tap opens DisplayActivity.
 */
public class HindiAdepter extends VideoItemAdepter<Hindi> {

    /**
     * Only fixes the item type to Hindi; binding and clicks come from VideoItemAdepter.
     */
    public HindiAdepter(List<Hindi> list, Context context) {
        super(list, context);
    }
}
