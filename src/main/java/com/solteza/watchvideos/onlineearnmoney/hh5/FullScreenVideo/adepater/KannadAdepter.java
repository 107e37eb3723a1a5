package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.adepater;

import android.content.Context;

import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api.Kannad;

import java.util.List;

/**
 * The Kannad tab's grid: tiles of the shared kannadvideo layout, a tap opens DisplayActivity.
 */
public class KannadAdepter extends VideoItemAdepter<Kannad> {

    /**
     * Only fixes the item type to Kannad; binding and clicks come from VideoItemAdepter.
     */
    public KannadAdepter(List<Kannad> list, Context context) {
        super(list, context);
    }
}
