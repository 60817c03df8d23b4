// Stand-in for Facebook Audience Network (the served SDK loads its code from a dex file, which cannot run here):
// it contacts nothing and never has an ad.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    public NativeAdListener listener;

    public NativeAdBase(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Takes the config's listener and reports to it, on the main thread, that no ad could be loaded. */
    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        AdError.noFill(this, listener);
    }

    public static class LoadAdConfig {
        public NativeAdListener listener;
    }

    public static class LoadConfigBuilder {
        public final LoadAdConfig config = new LoadAdConfig();

        public LoadConfigBuilder withAdListener(NativeAdListener adListener) {
            config.listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return config;
        }
    }
}
