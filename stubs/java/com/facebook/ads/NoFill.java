// Stand-in for the Facebook Audience Network SDK: no ad network exists here, so every load reports a no-fill error.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Reports the no-fill error to a listener on the main thread, after the loadAd call returns, as a
 * real ad request would.
 */
class NoFill {

    static void report(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
