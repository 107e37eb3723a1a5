// Stand-in for the Facebook Audience Network SDK: no ad network exists here, so every load reports a no-fill error.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public enum Type {
        HEIGHT_300
    }

    // Only reached for a loaded ad, which never happens here: an empty view.
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
