// Stand-in for Appodeal's consent manager (com.explorestack.consent, not served here): no consent is on record.
package com.explorestack.consent;

public class Consent {
}
