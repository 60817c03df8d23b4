// Stand-in for the Appodeal SDK (not served here): it contacts nothing and loads no ad of its own.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.explorestack.consent.Consent;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    /** Appodeal's ad type flags. */
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int NATIVE = 512;

    public static InterstitialCallbacks interstitialCallbacks;
    public static NativeCallbacks nativeCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes, Consent consent) {
        initialize(activity, appKey, adTypes, true);
    }

    /** Native ads the SDK has loaded and not yet handed out; it loads none itself. */
    public static final List<NativeAd> nativeAds = new ArrayList<>();

    /**
     * Tries to load each ad type asked for; with no ad to serve, the callbacks set when the answer is
     * delivered, on the main thread, hear that the load failed, each time it is tried.
     */
    public static void initialize(Activity activity, String appKey, final int adTypes, boolean consent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) interstitialCallbacks.onInterstitialFailedToLoad();
                if ((adTypes & NATIVE) != 0 && nativeCallbacks != null) nativeCallbacks.onNativeFailedToLoad();
            }
        });
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    /** No interstitial or banner is ever loaded. */
    public static boolean isLoaded(int adTypes) {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    /** A plain empty view. */
    public static View getBannerView(Activity activity) {
        return new View(activity);
    }

    /** Hands out up to count of the loaded native ads, which are then no longer held. */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> handedOut = nativeAds.subList(0, Math.min(count, nativeAds.size()));
        List<NativeAd> ads = new ArrayList<>(handedOut);
        handedOut.clear();
        return ads;
    }

    public static void setRequiredNativeMediaAssetType(Native.MediaAssetType type) {
    }

    public static void setTesting(boolean testing) {
    }
}
