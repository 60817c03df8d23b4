/*
 * Carries on the interstitial flow begun by AdManager.showInterstitial: once the ad loads it is
 * shown, and when it closes or fails to load the progress dialog is dismissed and the next screen
 * opens. That screen is the given intent or, when it is null, a new Intent for aClass built on the
 * stored context. The dialog and ad are read from the AdManager, so the listener acts on whatever
 * that manager stored last.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialListener extends AdListener {
    public final AdManager adManager;
    public final Intent intent;
    public final Context context;
    public final Class aClass;

    public InterstitialListener(AdManager adManager, Intent intent, Context context, Class aClass) {
        this.adManager = adManager;
        this.intent = intent;
        this.context = context;
        this.aClass = aClass;
    }

    @Override
    public void onAdClosed() {
        // progressDialog is set by showInterstitial before the load starts, so it is non-null by
        // the time this callback runs.
        if (adManager.progressDialog.isShowing())
            adManager.progressDialog.dismiss();
        if (intent == null)
            context.startActivity(new Intent(context,aClass));
        else
            context.startActivity(this.intent);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) { /** Failed to load AD**/
        if (adManager.progressDialog.isShowing())
            adManager.progressDialog.dismiss();
        if (intent == null)
            context.startActivity(new Intent(context,aClass));
        else
            context.startActivity(this.intent);
    }
    @Override
    public void onAdLoaded() {
        if ( adManager.interstitialAd != null && adManager.interstitialAd.isLoaded()) {
            adManager.interstitialAd.show();
        }
    }
}
