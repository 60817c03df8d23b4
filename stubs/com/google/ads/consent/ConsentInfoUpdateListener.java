// Stand-in for Google's consent SDK (com.google.ads.consent, not served here), under the short names the app calls:
// no consent is on record and no server is asked.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** The consent status was updated. */
    void a(ConsentStatus consentStatus);

    /** The update failed. */
    void b(String reason);
}
