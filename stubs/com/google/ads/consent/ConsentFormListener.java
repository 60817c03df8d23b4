// Stand-in for Google's consent SDK (com.google.ads.consent, not served here):
// no consent is on record and no server is asked.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public abstract void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    public abstract void onConsentFormError(String reason);

    public abstract void onConsentFormLoaded();

    public abstract void onConsentFormOpened();
}
