// Stand-in for Facebook Audience Network (the served SDK loads its code from a dex file, which cannot run here):
// it contacts nothing and never has an ad.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
