// Stand-in for Appodeal's consent manager (com.explorestack.consent, not served here): no consent is on record.
package com.explorestack.consent;

import android.content.Context;

public class ConsentManager {
    public static ConsentManager instance;

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) instance = new ConsentManager();
        return instance;
    }

    /** The consent on record: none. */
    public Consent getConsent() {
        return null;
    }
}
