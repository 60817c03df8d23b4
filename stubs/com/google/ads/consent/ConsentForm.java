// Stand-in for Google's consent SDK (com.google.ads.consent, not served here):
// no consent is on record and no server is asked.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/** A plain dialog naming the privacy URL, with a button for each option the builder chose. */
public class ConsentForm {
    public final Builder builder;
    public AlertDialog dialog;

    ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form, then tells the listener. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Loading never fails in this stub, so onConsentFormError is never called, whereas
                // the real SDK loads its form into a web view, which can fail.
                if (builder.listener != null) builder.listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setTitle("Ad consent")
                .setMessage("Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalized) dialogBuilder.setPositiveButton("Personalized", choice(ConsentStatus.PERSONALIZED));
        if (builder.nonPersonalized) dialogBuilder.setNegativeButton("Non-personalized", choice(ConsentStatus.NON_PERSONALIZED));
        dialog = dialogBuilder.show();
        if (builder.listener != null) builder.listener.onConsentFormOpened();
    }

    DialogInterface.OnClickListener choice(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // This stub always reports userPrefersAdFree as false, and its builder has no
                // ad-free option, unlike the real SDK's.
                if (builder.listener != null) builder.listener.onConsentFormClosed(status, false);
            }
        };
    }

    public static class Builder {
        public final Context context;
        public final URL privacyUrl;
        public boolean personalized, nonPersonalized;
        public ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
