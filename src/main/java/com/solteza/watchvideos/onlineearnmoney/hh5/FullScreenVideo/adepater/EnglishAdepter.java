package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater;

import android.content.Context;

import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.English;

import java.util.List;

/**
 * The English tab's grid: tiles of the shared kannadvideo layout, a tap opens DisplayActivity.
 */
public class EnglishAdepter extends VideoItemAdepter<English> {

    /**
     * Only fixes the item type to English; binding and clicks come from VideoItemAdepter.
     */
    public EnglishAdepter(List<English> list, Context context) {
        super(list, context);
    }
}
