// Stand-in for the StartApp SDK: no ad network exists here, so loads report onFailedToReceiveAd and shows adNotDisplayed.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;

public interface NativeAdDetails {

    Bitmap getImageBitmap();

    String getTitle();

    String getDescription();

    float getRating();

    String getPackacgeName();
}
