// Stand-in for the Facebook Audience Network SDK: no ad network exists here, so every load reports a no-fill error.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
