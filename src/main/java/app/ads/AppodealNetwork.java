/*
 * Serves banners, interstitials and native ads through the Appodeal SDK for AdsManager, counting
 * each request in requestCount so the manager can compare this provider's share with its weight.
 * Most calls cast the given Context to Activity, so callers must pass an Activity. A native
 * request sets up a loader that registers callbacks and initializes the SDK for native ads. It
 * then adds a view at once if an ad is already available, and the loaded callback adds a styled
 * view when a load completes. Interstitials show a non-cancellable progress dialog and open the
 * next screen once the ad fails or is closed.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewAppWall;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppodealNetwork    implements AdNetwork {

    /**
     * Application key passed to every SDK initialize call in this class.
     */
    public  String appKey ;

    public ProgressDialog loadingDialog;
    public  static AppodealNetwork instance;
    public float weight;
    /**
     * Replaced on each native load with at most one ad from the SDK.
     */
    public ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Views of the most recently rendered native ad, kept so their colors can be set after
     * loading.
     */
    public TextView titleView;
    public TextView descriptionView;
    public TextView callToActionView;
    /**
     * This provider's own request count, divided by AdsManager.requestCount in getRequestPercent.
     */
    public int requestCount = 0;


    @Override
    public void setWeight(float weight) {
        this.weight = weight;
    }




    @Override
    public void addNativeContentAd(Context context  ,LinearLayout nativeLayout , ImageView progressImageView ) {

        // Counted before loading, so a request that finds no ad still raises this provider's
        // share.
        requestCount ++;

        AppodealNativeLoader appodealLoader = new AppodealNativeLoader();
        appodealLoader.loadNative(context, nativeLayout);

        // Asks for one ad that is available right now; an ad that arrives later is handled by the
        // loader's callback.
        List<NativeAd> nativeAd = Appodeal.getNativeAds( 1);

        if (!nativeAd.isEmpty()) {
            // The progress image is hidden only when an ad is placed immediately; the loader's
            // callback does not touch it.
            if ( progressImageView != null) progressImageView.setVisibility(View.GONE);
            NativeAd content = nativeAd.get(0);
            LinearLayout.LayoutParams params =   new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            NativeAdViewContentStream view = new NativeAdViewContentStream(context, content);

            nativeLayout.addView(view, params);
        }

    }

    @Override
    public void addNativeAppWall(Context context  ,LinearLayout nativeLayout ) {

        requestCount ++;

        AppodealNativeLoader appodealLoader = new AppodealNativeLoader();
        appodealLoader.loadNative(context, nativeLayout);

        List<NativeAd> nativeAd = Appodeal.getNativeAds( 1);
        if (!nativeAd.isEmpty()) {

            NativeAd content = nativeAd.get(0);
            LinearLayout.LayoutParams params =   new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Same flow as the content ad, but with the app-wall template and no progress image.
            NativeAdViewAppWall view = new NativeAdViewAppWall(context, content);
            nativeLayout.addView(view, params);


        }

    }

    @Override
    public float getRequestPercent() {
        // Stays 0 while this provider has served nothing, whatever the total.
        float result = 0;

        if ( ( this.requestCount != 0    ) ) {
             // The share is rounded, so 2 of 3 requests gives 67.
             result =  Math.round( (this.requestCount * 100f) / AdsManager.requestCount) ;
        }

        return ( result );

    }

    @Override
    public  float getWeight(){


        return this.weight;
    }



    @Override
    public void showInterstitial(final Context context,  final Class activity , final Intent mIntent) {



        String progressMsgs[] = {" Loading please wait...", "Page Loading...", "Please Wait...", "Loading Wait Please...."};
        Random r = new Random();
        // nextInt(4) yields 0 to 3, one index per message, so the array and the bound must change
        // together.
        int random_text = r.nextInt(4);
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(progressMsgs[random_text]);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled and is dismissed only in the failed-to-load, show-failed
        // or closed callbacks, which also unregister these callbacks.
        loadingDialog.show();

        // Callbacks are global to the SDK, so this call replaces any earlier set; each of the
        // three ending callbacks clears them again.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
                // The context must be an Activity, or this cast throws ClassCastException.
                Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
            }

            @Override
            public void onInterstitialFailedToLoad() {

                Appodeal.setInterstitialCallbacks(null);
                if (loadingDialog != null) loadingDialog.dismiss();

                // The next screen opens whether the ad fails to load or show, or is closed. With no
                // Intent, a new one for activity is built.
                if ( mIntent == null )
                context.startActivity(new Intent(context , activity ));
                else context.startActivity(mIntent);
            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialShowFailed() {
                Appodeal.setInterstitialCallbacks(null);
                if (loadingDialog != null) loadingDialog.dismiss();

                if ( mIntent == null )
                context.startActivity(new Intent(context , activity ));
                else context.startActivity(mIntent);
            }

            @Override
            public void onInterstitialClicked() {

            }

            @Override
            public void onInterstitialClosed() {
                Appodeal.setInterstitialCallbacks(null);
                if (loadingDialog != null) loadingDialog.dismiss();

                if ( mIntent == null )
                context.startActivity(new Intent(context , activity ));
                else context.startActivity(mIntent);

            }

            @Override
            public void onInterstitialExpired() {

            }
        });
        // An interstitial cached before these callbacks were set fires no loaded event for them.
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);

        // Counted once per call, whether or not the ad ends up shown.
        requestCount++;

    }

    @Override
    public void init(Context context) {

        // Consent already stored by the consent manager is passed on to the SDK.
        Consent consent = ConsentManager.getInstance(context).getConsent();

        // Initializes all three formats together; the cast again requires an Activity.
        Appodeal.initialize(((Activity) context), appKey, Appodeal.INTERSTITIAL | Appodeal.BANNER_VIEW | Appodeal.NATIVE, consent);

    }



    @Override
    public void showBanner(Activity activity,LinearLayout adView ) {


        // Attaches the SDK's banner view to the layout before the banner format is shown.
        adView.addView(Appodeal.getBannerView(activity));
        requestCount ++ ;

        Appodeal.show(activity, Appodeal.BANNER_VIEW);

    }

    @Override
    public int getRequestCount() {
        return requestCount;
    }



    /**
     * Inner class created with new, so it reads appKey and writes nativeAds and the text-view
     * fields of the enclosing provider.
     */
    public class AppodealNativeLoader  extends androidx.appcompat.app.AppCompatActivity {



        public void loadNative(final Context context, final LinearLayout layout ) {
            // Requires icon-only media for this load; the loaded callback widens it back to all
            // asset types.
            Appodeal.setRequiredNativeMediaAssetType(Native.MediaAssetType.ICON);
            Appodeal.initialize((Activity) context, appKey, Appodeal.NATIVE,true);
            Appodeal.setTesting(false);
            // Replaces any earlier native callbacks, so the context and layout captured here
            // receive the next loaded ad.
            Appodeal.setNativeCallbacks(new NativeCallbacks() {
                @Override
                public void onNativeLoaded() {
                    Appodeal.setRequiredNativeMediaAssetType(Native.MediaAssetType.ALL);

                    // Another request may already have taken the loaded ad.
                    nativeAds = new ArrayList<>(Appodeal.getNativeAds(1));
                    if (nativeAds.isEmpty()) return;

                    // Wraps the ad view in a RelativeLayout before adding it to the caller's
                    // layout.
                    RelativeLayout nativeViewLayout = new RelativeLayout(context);

                    NativeAdViewContentStream nativeAdView = new NativeAdViewContentStream(context );
                    nativeAdView.setNativeAd(nativeAds.get(0));
                    titleView = nativeAdView.getTitleView();
                    descriptionView = nativeAdView.getDescriptionView();
                    callToActionView = nativeAdView.getCallToActionView();
                    // White title and description text, with a black call-to-action on a white
                    // background.
                    titleView.setTextColor(Color.parseColor("#FFFFFF"));
                    descriptionView.setTextColor(Color.parseColor("#FFFFFF"));
                    callToActionView.setTextColor(Color.parseColor("#000000"));
                    callToActionView.setBackgroundColor(Color.WHITE);
                    nativeAdView.getNativeMediaView();

                    nativeViewLayout.addView(nativeAdView);
                    layout.addView(nativeViewLayout);

                }

                @Override
                public void onNativeFailedToLoad() {

                }

                @Override
                public void onNativeShown(NativeAd nativeAd) {

                }

                @Override
                public void onNativeShowFailed(NativeAd nativeAd) {

                }

                @Override
                public void onNativeClicked(NativeAd nativeAd) {

                }

                @Override
                public void onNativeExpired() {

                }
            });
        }



    }
}
