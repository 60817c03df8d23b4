// Stand-in for Google Mobile Ads (not served in a form that runs here): it contacts nothing and never has an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain empty view: no banner is ever loaded into it. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
