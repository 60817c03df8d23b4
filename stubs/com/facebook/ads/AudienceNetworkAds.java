// Stand-in for Facebook Audience Network (the served SDK loads its code from a dex file, which cannot run here):
// it contacts nothing and never has an ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: no ad service is contacted. */
    public static void initialize(Context context) {
    }
}
