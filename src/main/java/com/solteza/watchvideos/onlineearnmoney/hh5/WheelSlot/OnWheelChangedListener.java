package com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot;

/**
 * Told each time the wheel's current item changes, also while it scrolls.
 */
public interface OnWheelChangedListener {
    /**
     * Both values are item indices, and they are never equal, because moves that change nothing
     * are not reported.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
