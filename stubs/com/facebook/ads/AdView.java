// Stand-in for Facebook Audience Network (the served SDK loads its code from a dex file, which cannot run here):
// it contacts nothing and never has an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain empty view: no banner is ever loaded into it. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
