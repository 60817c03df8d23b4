// Stand-in for Google's consent SDK (com.google.ads.consent, not served here):
// no consent is on record and no server is asked.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

public class ConsentInformation {
    public static ConsentInformation instance;
    public final Context context;

    ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation(context.getApplicationContext());
        return instance;
    }

    /** None is registered. */
    public boolean isTestDevice() {
        return false;
    }

    /** This device's id, unhashed here. */
    public String getHashedDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static class ConsentInfoUpdateTask {
        public final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation consentInformation, List<String> publisherIds,
                ConsentInfoUpdateListener listener) {
            this.listener = listener;
        }

        /** Reports UNKNOWN on the main thread, as no consent is on record here. */
        public void execute(Void... params) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
                }
            });
        }
    }
}
