package com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot;

/**
 * Told when a scroll of the wheel starts and when it settles on its final item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    /**
     * This is called after the final item is set and its change reported.
     */
    void onScrollingFinished(WheelView wheel);
}
