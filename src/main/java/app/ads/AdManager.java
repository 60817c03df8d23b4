/*
 * Serves Google Mobile Ads banners, native icons and interstitials behind the AdNetwork interface,
 * using the ad unit ids in its public fields, which must be set before any request. Each request
 * method builds its own ad object and AdRequest, increments shownCount and starts the load;
 * getRequestPercent turns that count into a share of AdsManager.requestCount. showInterstitial
 * hands the rest of the flow to InterstitialListener, which reads progressDialog and
 * interstitialAd back from this object, so each interstitial call overwrites what the listener
 * will act on. init starts the SDK and does nothing on completion.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Random;

/**
 * Google Mobile Ads network. Banner, native and interstitial requests are counted in shownCount
 * when the request is made, not when an ad appears.
 */
public class AdManager implements AdNetwork {

    public Activity activity;
    /**
     * Stored as given by setWeight and returned unchanged by getWeight; no range is checked here.
     */
    public float weight;
    /**
     * Shared with InterstitialListener, which dismisses it when the ad closes or fails to load;
     * replaced on every showInterstitial call.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the most recently requested interstitial, the one InterstitialListener.onAdLoaded
     * checks and shows.
     */
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public String nativeId,bannerId,interstitialId;
    /**
     * Read by getRequestCount and getRequestPercent; it rises once for each banner, native or
     * interstitial request, whatever the outcome.
     */
    public int shownCount = 0;
    public class AdState extends androidx.appcompat.app.AppCompatActivity{}
    public static AdManager instance;

    @Override
    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public void addNativeAppWall(Context mContext, LinearLayout mLayout) {

    }

    @Override
    public void addNativeContentAd(final Context mContext,LinearLayout mLayout, final ImageView iconView) {
        // The loaded callback checks the hosting activity before touching the icon, and destroys
        // the ad unused if it is finishing or destroyed.
        final AdState adState = new AdState();
        // A full-width, wrap-height frame is appended to mLayout before the request starts, so it
        // is in the layout even if no ad arrives.
        final FrameLayout frameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);
        mLayout.addView(frameLayout);
        AdLoader.Builder builder = new AdLoader.Builder(mContext,nativeId);
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // mContext must be an Activity, since it is cast here without a check.
                        if (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        // Only the icon drawable is taken from the ad, when it has one and there is a
                        // view for it. The ad is destroyed straight after, so nothing else from it
                        // may be used.
                        if (iconView != null && nativeAd.getIcon() != null)
                            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAd.destroy();
                    }
                });
        // NativeLoadListener overrides nothing, so load failures get AdListener's default
        // handling.
        builder.withAdListener(new NativeLoadListener(adState));
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();

        // Counted at request time, like banners and interstitials.
        shownCount++;
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public float getRequestPercent() {
        // Rounds this network's share of all requests: with 3 here and AdsManager.requestCount at
        // 8, 300 / 8 = 37.5 gives 38. With no requests here it returns 0 without dividing.
        if (shownCount == 0)
            return 0;
        else
            return Math.round((shownCount * 100f) / AdsManager.requestCount);
    }

    @Override
    public float getWeight() {
        return weight;
    }

    @Override
    public void showInterstitial(Context context,Class aClass, Intent intent) {
        /**Progress Dialog  **/
        String [] progressDialogMessage = {" Loading please wait...","Page Loading...","Please Wait...","Loading Wait Please...."};
        // nextInt's bound is the array length, so any of the four messages can be picked and the
        // index is always valid.
        int random = new Random().nextInt(progressDialogMessage.length);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(progressDialogMessage[random]);
        // Neither back nor an outside touch closes it, so it stays until InterstitialListener
        // dismisses it on close or load failure.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // A fresh ad per call; it is not shown here but by the listener once it has loaded.
        InterstitialAd a = new InterstitialAd(context);
        a.setAdUnitId(interstitialId);
        a.setAdListener(new InterstitialListener(this,intent,context,aClass));
        // Stored before loading so onAdLoaded finds this ad when the load completes.
        interstitialAd = a;
        AdRequest adRequest = new AdRequest.Builder().build();
        shownCount++;
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void init(Context context) {
        // Nothing here waits for the completion callback, which is left empty.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    @Override
    public void showBanner(Activity mActivity, LinearLayout mLayout) {
        // SMART_BANNER lets the SDK size the banner to the screen width.
        AdView ad = new AdView(mActivity);
        ad.setAdSize(AdSize.SMART_BANNER);
        ad.setAdUnitId(bannerId);
        AdRequest adRequest = new AdRequest.Builder().build();
        shownCount++;
        ad.loadAd(adRequest);
        // The view joins the layout after loadAd is called, so it is placed while the load is
        // still under way.
        mLayout.addView(ad);
    }

    @Override
    public int getRequestCount() {
        return shownCount;
    }

}
