/*
 * Serves banners, interstitials, native ads and native banners through the Audience Network SDK.
 * Each request creates a new ad object from the placement ID fields the caller sets. Loads are
 * asynchronous: each method starts a load and counts the request at once. Native views are added
 * to the caller's layout only from the loaded callbacks, so a failed native load leaves the layout
 * untouched, while the banner view is attached before its load starts. Interstitials put up a
 * non-cancellable progress dialog and show the ad when it loads. The inner listener opens the next
 * screen after a load error or once the ad is dismissed.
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.Random;

public class FacebookAdNetwork     implements AdNetwork  {

    /**
     * Placement IDs default to empty strings and are read each time an ad object is created.
     */
    public  String bannerPlacementId = "", interstitialPlacementId =""  ,nativePlacementId = "",nativeBannerPlacementId="";
    public  static FacebookAdNetwork instance;
    public float weight;
    /**
     * Ad objects from the latest request of each format; each call replaces the one before.
     */
    public AdView bannerView;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd ;
    public NativeBannerAd nativeBannerAd  ;
    public int requestCount = 0;

    /**
     * Shared with the interstitial listener, which dismisses it.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public void addNativeContentAd(final Context context  ,final LinearLayout nativeLayout ,final ImageView progressImageView ) {
        {
            // Each call replaces this field, so the listener renders the ad passed to onAdLoaded.
            nativeAd = new NativeAd(context, nativePlacementId);

            // Request an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                    .withAdListener(new NativeAdListener() {

                                        @Override
                                        public void onMediaDownloaded(Ad ad) {
                                            // Native ad finished downloading all assets
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // Native ad failed to load

                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // The progress image goes away only when an ad
                                            // arrives; on error it stays visible.
                                            if ( progressImageView != null) progressImageView.setVisibility(View.GONE);

                                            NativeAdViewAttributes mNativeAdViewAttributes = new NativeAdViewAttributes(context)
                                                    .setBackgroundColor(Color.WHITE)
                                                    .setTitleTextColor(Color.BLACK)
                                                    .setDescriptionTextColor(Color.DKGRAY)
                                                    .setButtonColor(Color.BLACK)
                                                    .setButtonBorderColor(Color.WHITE)
                                                    .setButtonTextColor(Color.WHITE);

                                            // Renders the ad passed to the callback, full width
                                            // and 800 pixels high.
                                            View adView = NativeAdView.render(context, (NativeAd) ad, mNativeAdViewAttributes);
                                            LinearLayout.LayoutParams mParam =   new LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT, 800);
                                            nativeLayout.addView(adView , mParam);

                                            // Native ad is loaded and ready to be displayed

                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            // Native ad clicked

                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            // Native ad impression
                                        }


                                    }
                    ).build());

            // Counted right after the load starts, before any result arrives, so failed loads
            // count too.
            requestCount ++;
        }
    }

    @Override
    public void addNativeAppWall(final Context context  ,final  LinearLayout nativeLayout)    {

        // No progress image here; the layout simply stays empty until a load succeeds.
        nativeBannerAd = new NativeBannerAd(context, nativeBannerPlacementId);

        // Request an ad
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig()


                .withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad){

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native banner ad failed to load
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        NativeAdViewAttributes mNativeAdViewAttributes = new NativeAdViewAttributes(context)
                                .setBackgroundColor(Color.WHITE)
                                .setTitleTextColor(Color.BLACK)
                                .setDescriptionTextColor(Color.DKGRAY)
                                .setButtonColor(Color.BLACK)
                                .setButtonBorderColor(Color.WHITE)
                                .setButtonTextColor(Color.WHITE);

                        // Uses the HEIGHT_100 template and is added with the layout's default
                        // parameters.
                        View view = NativeBannerAdView.render(context, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100, mNativeAdViewAttributes);
                        nativeLayout.addView(view);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native banner ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad){
                        // Native banner ad impression
                    }
                }).build());

        requestCount ++;
    }

    @Override
    public float getRequestPercent() {
        float result = 0;


        // Stays 0 until this provider counts a request.
        if ( ( this.requestCount != 0    ) ) {
            // The share is rounded, not truncated.
            result =  Math.round( (this.requestCount * 100f) / AdsManager.requestCount) ;
        }


        return result;
    }

    @Override
    public  float getWeight(){


        return this.weight;
    }

    @Override
    public void showInterstitial(final Context context,  final Class activity , final Intent mIntent) {

        String progressMsgs[] = {" Loading please wait...", "Page Loading...", "Please Wait...", "Loading Wait Please...."};
        Random r = new Random();
        // nextInt(4) yields 0 to 3, one index per message in the array above.
        int random_text = r.nextInt(4);
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(progressMsgs[random_text]);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // A fresh ad on each call. The listener reads this field when it fires, so a later call
        // changes which ad gets shown.
        interstitialAd = new InterstitialAd(context, interstitialPlacementId);

        // load the ad
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()


                .withAdListener(new FacebookInterstitialListener(context, activity, mIntent)).build());

        // Counted once the load starts, whatever its result.
        requestCount ++;

    }

    @Override
    public void init(Context context) {
        // AdsManager calls this before every request routed here, so the SDK initialize call is
        // made each time.
        AudienceNetworkAds.initialize(context);
    }

    /**
     * @param activity activity class
     * @param adsLayout linear layout to view for banner
     */
    @Override
    public void showBanner(Activity activity, LinearLayout adsLayout) {
        // Created for the activity with a 50-pixel-high banner size and attached before loading,
        // so the ad fills in place.
        bannerView = new  AdView(activity, bannerPlacementId, AdSize.BANNER_HEIGHT_50);

        adsLayout.addView(bannerView);

        // Request an ad
        requestCount ++;
        // No listener is attached, so a failed load leaves an empty banner view in the layout.
        bannerView.loadAd();



    }

    @Override
    public int getRequestCount() {
        return requestCount;
    }

    /**
     * Inner class, so it reads the enclosing interstitialAd and loadingDialog fields when each
     * callback fires rather than copies taken at construction.
     */
    public class FacebookInterstitialListener implements InterstitialAdListener {

        public Context context;
        public Class targetActivity;
        public Intent intent ;

        public FacebookInterstitialListener(Context context, Class activity , final Intent mIntent) {
            this.context = context;
            targetActivity = activity;
            intent = mIntent;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Shows the ad only if it reports as loaded; the progress dialog stays up until an
            // error or dismissal.
            if ( interstitialAd.isAdLoaded() ) interstitialAd.show();
        }

        @Override
        public void onError(Ad ad, AdError adError) {


            // Dismisses the dialog only while it is still showing.
            if ( (loadingDialog != null) && (loadingDialog.isShowing())  )
                loadingDialog.dismiss();

            // An explicit Intent takes precedence; otherwise one is built for targetActivity.
            if ( intent == null )
                context.startActivity(new Intent(context , targetActivity ));
            else context.startActivity(intent);
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Interstitial ad clicked
        }

        @Override
        public void onLoggingImpression(final Ad ad) {
            // Interstitial ad impression
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial displayed callback
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback

            if ( (loadingDialog != null) && (loadingDialog.isShowing()  )  )
                loadingDialog.dismiss();

            // Same hand-off to the next screen as onError, once the user closes the ad.
            if ( intent == null )
                context.startActivity(new Intent(context , targetActivity ));
            else context.startActivity(intent);

        }


    }
}
