// Stand-in for Unity Ads (not served here): it contacts nothing and never has an ad.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, SHOW_ERROR
    }

    /** Nothing to set up: no ad service is contacted. */
    public static void initialize(Context context, String gameId, boolean testMode, boolean enablePerPlacementLoad) {
    }

    /** No ad ever becomes ready, so the listener is never told of one. */
    public static void addListener(IUnityAdsListener listener) {
    }

    /** Reports on the main thread that the placement could not be loaded. */
    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsFailedToLoad(placementId);
            }
        });
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
