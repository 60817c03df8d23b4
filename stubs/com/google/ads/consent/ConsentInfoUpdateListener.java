// Stand-in for Google's consent SDK (com.google.ads.consent, not served here):
// no consent is on record and no server is asked.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
