/*
 * Reacts to a consent status update: when the status is UNKNOWN it builds a consent form offering
 * personalized and non-personalized ads with a link to privacyUrl, then loads it so
 * ConsentFormCallback can show it. Other statuses get no action, and update failures are just
 * logged.
 */
package app.ads.consent;

import android.content.Context;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final Context context;
    public final String privacyUrl;

    public ConsentUpdateListener(Context context, String privacyUrl) {
        this.context = context;
        this.privacyUrl = privacyUrl;

    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
             if (consentStatus == ConsentStatus.UNKNOWN) {
                 FormHolder formHolder = new FormHolder(context);
                 URL privacyUrlURL = null;
                 try {
                     // A malformed URL is logged and the builder then receives null as the privacy
                     // policy URL.
                     privacyUrlURL = new URL(privacyUrl);
                 } catch (MalformedURLException e) {
                     Log.e("GDPR","Problem in Privacy Policy URL");
                 }
                 ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrlURL)
                         .withPersonalizedAdsOption()
                         .withNonPersonalizedAdsOption()
                         .withListener(new ConsentFormCallback(formHolder));

                 // Stored in the holder before load so that onConsentFormLoaded can reach and show
                 // it.
                 formHolder.form = builder.build();
                 formHolder.form.load();
             }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {
        Log.e("GDPR",s);
    }
}
