// Stand-in for the Appodeal SDK (not served here): it contacts nothing and never has an ad.
package com.appodeal.ads;

public interface NativeAd {
}
