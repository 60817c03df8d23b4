// Stand-in for Google Mobile Ads (not served in a form that runs here): it contacts nothing and never has an ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
