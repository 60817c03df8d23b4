// Stand-in for the Appodeal SDK (not served here): it contacts nothing and never has an ad.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appodeal.ads.NativeAd;

/** A plain view whose title, description, call to action and media stay empty. */
public class NativeAdViewContentStream extends FrameLayout {
    public final TextView titleView, descriptionView, callToActionView;
    public final View mediaView;

    public NativeAdViewContentStream(Context context) {
        super(context);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        callToActionView = new TextView(context);
        mediaView = new View(context);
    }

    public NativeAdViewContentStream(Context context, NativeAd nativeAd) {
        this(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public TextView getCallToActionView() {
        return callToActionView;
    }

    public View getNativeMediaView() {
        return mediaView;
    }
}
