/*
 * Serves Unity Ads banners and interstitials behind the AdNetwork interface, with gameId,
 * interstitialId and bannerId to be set before use. showInterstitial shows a progress dialog,
 * initializes the SDK, registers showListener and loads the interstitial placement; showListener
 * shows the ad once it is ready, and the listeners dismiss the dialog and open the next screen
 * when the ad finishes, errors or fails to load. Each listener is a single reused inner-class
 * object, so the context, intent and class it holds are overwritten by every call. The native
 * methods load nothing and only increment shownCount, which feeds getRequestCount and
 * getRequestPercent.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Random;

public class UnityAdManager implements AdNetwork {
    public static UnityAdManager instance;
    /**
     * Replaced by each showInterstitial call; the listeners check it for null before dismissing
     * it.
     */
    public ProgressDialog progressDialog;
    public float weight;
    /**
     * One object reused for every interstitial; its fields describe the latest request.
     */
    public ShowListener showListener = new ShowListener();
    public LoadListener loadListener = new LoadListener();
    public String gameId,interstitialId,bannerId;
    /**
     * Also counts native calls, even though they load no ad here.
     */
    public int shownCount = 0;

    @Override
    public void setWeight(float weight) {
        this.weight = weight;
    }


    @Override
    public void addNativeAppWall(Context context, LinearLayout mLayout) {
          // No ad is loaded, but the call still counts toward this network's request percent.
          shownCount++;

    }

    @Override
    public void addNativeContentAd(Context mContext,LinearLayout mLayout, ImageView icon) {
          shownCount++;
    }

    @Override
    public float getRequestPercent() {
        // Same rounding as the Google network: 1 request here out of 4 in AdsManager.requestCount
        // gives 25.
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
    public void showInterstitial(Context context,Class cls, Intent intent) {
       /**Progress Dialog  **/
        String [] progressDialogMessage = {" Loading please wait...","Page Loading...","Please Wait...","Loading Wait Please...."};
        int random = new Random().nextInt(progressDialogMessage.length);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(progressDialogMessage[random]);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
            UnityAds.initialize(context, gameId, false,true);
            // The same showListener object is registered on every call, as it is in init.
            UnityAds.addListener(showListener);
            // The target screen is set before load is called, so a load-failure callback can find
            // where to go next.
            loadListener.context = context;
            loadListener.cls = cls;
            loadListener.intent = intent;
            UnityAds.load(interstitialId,loadListener);
            // showListener gets the same target; its finish and error callbacks open that screen.
            showListener.context = context;
            showListener.intent = intent;
            showListener.cls = cls;
            shownCount++;
    }

    public class LoadListener implements IUnityAdsLoadListener{
        public Context context;
        public Class cls;
        public Intent intent;

        @Override
        public void onUnityAdsAdLoaded(String s) {
            // Callbacks for other placements are ignored; a successful load only logs, since
            // showing happens in onUnityAdsReady.
            if (!s.equals(interstitialId))
                return;
            Log.d("UnityInter","UnityAdsAdLoaded");

        }

        @Override
        public void onUnityAdsFailedToLoad(String s) {
            // A failed load ends the wait: the dialog is dismissed and the next screen opens from
            // intent, or from cls when intent is null.
            if (!s.equals(interstitialId))
                return;
            Log.d("UnityInter","UnityAdsFailedToLoad");
            /**Ads Failed to load**/
            if (progressDialog != null)
                progressDialog.dismiss();
            if (intent == null)
                context.startActivity(new Intent(context,cls));
            else
                context.startActivity(intent);
        }

    }

    public class ShowListener implements IUnityAdsListener {

        public Context context;
        public Intent intent;
        public Class cls;

        @Override
        public void onUnityAdsReady(String s) {
            // Readiness is checked for interstitialId rather than the placement s, so a ready
            // event for any placement can trigger the show; context must be an Activity for the
            // cast.
            if (UnityAds.isReady(interstitialId)) {
                Log.d("UnityInter", "Ready to show");
                UnityAds.show((Activity) context, interstitialId);
            }

        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.d("UnityInter", "Start Ads");
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // FinishState is not checked, so completed, skipped and errored plays all move on to
            // the next screen.
            if (!s.equals(interstitialId))
                return;
            Log.d("UnityInter","Finish Inter");

            /**Ads finished**/
            if (progressDialog != null)
                progressDialog.dismiss();
            if (this.intent == null)
                context.startActivity(new Intent(context, this.cls));
            else
                context.startActivity(this.intent);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            // For this placement, a show error still ends the wait and opens the next screen.
            if (!s.equals(interstitialId))
                return;
            Log.d("UnityInter","onUnityAdsFailedToLoad: "+" Ads ERROR "+ unityAdsError.name());
            /**Error in showing ADS**/
            if (progressDialog != null)
                progressDialog.dismiss();
            if (intent == null)
                context.startActivity(new Intent(context, cls));
            else
                context.startActivity(intent);
        }
    }

    @Override
    public void init(Context context) {
        // The listener is registered before initialization, so ready events raised during startup
        // reach it.
        UnityAds.addListener(showListener);
        UnityAds.initialize(context, gameId, false,true);
    }

    @Override
    public void showBanner(Activity mActivity, LinearLayout mLayout) {
        // Fixed 320 by 50 banner; centring the layout keeps it in the middle of the row.
        BannerView bv = new BannerView(mActivity, bannerId, new UnityBannerSize(320, 50));
        mLayout.setGravity(Gravity.CENTER);
        mLayout.addView(bv);
        // BannerListener handles no event, so a failed banner stays in the layout as an empty
        // view.
        bv.setListener(new BannerListener());
        // Load a banner ad.
        bv.load();
        // Counted once load has been called, whatever its result.
        shownCount++;
    }

    @Override
    public int getRequestCount() {
        return shownCount;
    }

    public class BannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }
}
