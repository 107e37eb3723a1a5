package com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot.Adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the wheel's rows: how many items there are and the view of one item, reusing
 * cachedView when the wheel passes one back.
 */
public abstract class AbstractWheelAdapter {

    public abstract int getItemsCount();

    /**
     * index is always within 0..getItemsCount()-1. Returning a view other than cachedView makes
     * the wheel swap it in at that row.
     */
    public abstract View getItem(int index, View cachedView, ViewGroup parent);
}
