// Stand-in for Unity Ads (not served here): it contacts nothing and never has an ad.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public final int width, height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
