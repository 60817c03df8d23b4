// Stand-in for Google's consent SDK (com.google.ads.consent, not served here), under the short names the app calls:
// no consent is on record and no server is asked.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form was closed with the status chosen. */
    public abstract void a(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    /** The form could not be loaded or shown. */
    public abstract void b(String reason);

    /** The form is loaded. */
    public abstract void c();

    /** The form is open. */
    public abstract void d();
}
