/*
 * Wraps a context and reports whether a network is connected by calling
 * PrefMethods.isNetworkConnected, which checks the active network's state.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint;

import android.content.Context;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;

public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return PrefMethods.isNetworkConnected(context);
    }
}
