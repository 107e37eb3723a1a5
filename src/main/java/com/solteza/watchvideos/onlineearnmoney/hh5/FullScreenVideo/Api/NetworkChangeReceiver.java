/*
 * Broadcast receiver that writes a debug log line on every broadcast it gets, because
 * checkInternet returns true without looking at the context or the network.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {



        if(checkInternet(context))
            Log.d("Message","Network Available Do operations");
    }
boolean checkInternet(Context context)
{
    return true;
}
}
