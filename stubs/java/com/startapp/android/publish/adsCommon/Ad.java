// Stand-in for the StartApp SDK: no ad network exists here, so loads report onFailedToReceiveAd and shows adNotDisplayed.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
