// Stand-in for the Appodeal SDK (not served here): it contacts nothing and never has an ad.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

/** A plain empty view. */
public class NativeAdViewAppWall extends FrameLayout {
    public NativeAdViewAppWall(Context context, NativeAd nativeAd) {
        super(context);
    }
}
