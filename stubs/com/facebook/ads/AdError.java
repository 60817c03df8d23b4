// Stand-in for Facebook Audience Network (the served SDK loads its code from a dex file, which cannot run here):
// it contacts nothing and never has an ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Reports to the ad's listener, on the main thread as the SDK does, that no ad could be loaded. */
    static void noFill(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(ad, NO_FILL);
            }
        });
    }
}
