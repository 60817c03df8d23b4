// Stand-in for Google Mobile Ads (not served in a form that runs here): it contacts nothing and never has an ad.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
