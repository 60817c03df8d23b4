// Stand-in for the Appodeal SDK (not served here): it contacts nothing and never has an ad.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.explorestack.consent.Consent;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    /** Appodeal's ad type flags; the app also passes the banner view's, 64, as a number. */
    public static final int INTERSTITIAL = 3;
    public static final int NATIVE = 512;

    public static InterstitialCallbacks interstitialCallbacks;
    public static NativeCallbacks nativeCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes, Consent consent) {
        initialize(activity, appKey, adTypes, true);
    }

    /**
     * Tries to load each ad type asked for; with no ad to serve, the callbacks set when the answer is
     * delivered, on the main thread, hear once that the load failed.
     */
    public static void initialize(Activity activity, String appKey, final int adTypes, boolean consent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
                    InterstitialCallbacks callbacks = interstitialCallbacks;
                    interstitialCallbacks = null;
                    callbacks.onInterstitialFailedToLoad();
                }
                if ((adTypes & NATIVE) != 0 && nativeCallbacks != null) {
                    NativeCallbacks callbacks = nativeCallbacks;
                    nativeCallbacks = null;
                    callbacks.onNativeFailedToLoad();
                }
            }
        });
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    /** Nothing is loaded, so nothing is shown. */
    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    /** A plain empty view. */
    public static View getBannerView(Activity activity) {
        return new View(activity);
    }

    public static List<NativeAd> getNativeAds(int count) {
        return new ArrayList<>();
    }

    public static void setRequiredNativeMediaAssetType(Native.MediaAssetType type) {
    }

    public static void setTesting(boolean testing) {
    }
}
