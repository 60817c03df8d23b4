/*
 * Tests how AdsManager spreads requests over its weighted network list and how each ad network
 * fills banners, native ads, app walls and interstitials. Weights left at zero share what remains
 * of 100, and a total over 100 resets every network to an equal share. The first request goes to
 * the heaviest network; later ones go to whichever network lags furthest behind its weight. The
 * SDK tests rely on launch() to build the network instances from the served config. After that,
 * they put a single network in AdsManager.networks so that every show call goes to it.
 */
package com.EllaNo.Predator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.ads.AdNetwork;
import app.ads.AdsManager;
import app.ads.AppodealNetwork;
import app.ads.CpaAdNetwork;
import app.ads.FacebookAdNetwork;
import app.ads.UnityAdManager;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppTest {

    /** Three networks with the given weights, in that order, as AdsManager's list. */
    static List<AdNetwork> networks(float... weights) {
        // These are new objects, not the instances built from the config, so their weights come
        // only from the arguments. At least three weights must be passed.
        List<AdNetwork> networks = new ArrayList<>(Arrays.asList(new AdManager(), new FacebookAdNetwork(), new UnityAdManager()));
        for (int i = 0; i < 3; i++) networks.get(i).setWeight(weights[i]);
        // AdsManager gets its own copy. When selectNetwork reorders AdsManager.networks, the
        // returned list keeps the order in which the weights were passed.
        AdsManager.networks = new ArrayList<>(networks);
        return networks;
    }

    /**
     * Reads weights in list order, whether from the returned creation-order list or from
     * AdsManager.networks in its current order.
     */
    static float[] weights(List<AdNetwork> networks) {
        float[] weights = new float[networks.size()];
        for (int i = 0; i < weights.length; i++) weights[i] = networks.get(i).getWeight();
        return weights;
    }

    @Test
    public void theFirstRequestGoesToTheHeaviestNetworkWithWeightsFromTheConfig() {
        open(MainActivity.class, launch());
        assertSame(AdManager.instance, AdsManager.current);
        // The config gives 40 to AdManager and 30 to the CPA network (see LaunchTest). The other
        // 30 is split as 10 each over the three unset networks, and the list is sorted heaviest
        // first.
        assertArrayEquals(new float[]{40, 30, 10, 10, 10}, weights(AdsManager.networks), 0);
        assertEquals(1, AdManager.instance.getRequestCount());
    }

    @Test
    public void unsetWeightsShareWhatIsLeftAndTheLastTakesTheRemainder() {
        Activity host = open(exit.class);
        List<AdNetwork> networks = networks(40, 0, 0);
        AdsManager.selectNetwork(host);
        // 40 is set, so the remaining 60 goes to the two unset networks, 30 each.
        assertArrayEquals(new float[]{40, 30, 30}, weights(networks), 0);

        networks = networks(0, 0, 0);
        AdsManager.selectNetwork(host);
        // With nothing set, 100 / 3 rounds down to 33 for the first two networks. The last takes
        // 100 - 66 = 34, which makes it the heaviest, so it is the one chosen.
        assertArrayEquals(new float[]{33, 33, 34}, weights(networks), 0);
        assertSame(networks.get(2), AdsManager.current);
    }

    @Test
    public void weightsOver100ResetEveryNetworkToAnEqualShare() {
        List<AdNetwork> networks = networks(80, 50, 0);
        AdsManager.selectNetwork(open(exit.class));
        // 80 + 50 = 130 is over 100, so every network falls back to the equal split, including the
        // one set to 80.
        assertArrayEquals(new float[]{33, 33, 34}, weights(networks), 0);
    }

    @Test
    public void weightsOfExactly100LeaveUnsetNetworksAtZeroAndLast() {
        List<AdNetwork> networks = networks(40, 60, 0);
        AdsManager.selectNetwork(open(exit.class));
        // 40 + 60 = 100 leaves nothing to share, so the unset network stays at 0. Sorting then
        // puts the 60 first and the 0 last.
        assertArrayEquals(new float[]{40, 60, 0}, weights(networks), 0);
        assertEquals(Arrays.asList(networks.get(1), networks.get(0), networks.get(2)), AdsManager.networks);
    }

    @Test
    public void laterRequestsGoToTheNetworkFurthestBelowItsShare() {
        Activity host = open(exit.class);
        List<AdNetwork> networks = networks(60, 40, 0);
        LinearLayout layout = new LinearLayout(host);
        AdNetwork[] served = new AdNetwork[4];
        for (int i = 0; i < 4; i++) {
            AdsManager.showBanner(host, layout);
            served[i] = AdsManager.current;
        }
        // With weights 60 and 40, the first request goes to the 60 network. Then the 60 network
        // holds 100% of requests against 60, so the next goes to the 40 one. At 50/50 the 60
        // network lags by 10, so it takes the third. At 67/33 the 40 network lags by about 7, so
        // it takes the fourth. The zero-weight network never serves.
        assertArrayEquals(new AdNetwork[]{networks.get(0), networks.get(1), networks.get(0), networks.get(1)}, served);
        assertEquals(0, networks.get(2).getRequestCount());
    }

    @Test
    public void withNoNetworksEveryShowDoesNothing() {
        Activity host = open(exit.class);
        LinearLayout layout = new LinearLayout(host);
        // Both a null and an empty list are tried. In each case nothing is picked, no view is
        // added and no screen is started.
        for (List<AdNetwork> none : Arrays.asList(null, new ArrayList<AdNetwork>())) {
            AdsManager.networks = none;
            AdsManager.showBanner(host, layout);
            AdsManager.showNativeAd(host, layout, null);
            AdsManager.showAppWall(host, layout);
            AdsManager.showInterstitial(host, Start.class, null);
            // A condition that never holds makes idleUntil run all 500 rounds, so any delayed
            // callback has time to land before the checks.
            idleUntil(() -> false);
            assertNull(AdsManager.current);
            assertEquals(0, layout.getChildCount());
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }

    @Test
    public void sdkNetworksShowTheirFormatsAndInterstitialsGoOnWhenNoAdLoads() {
        launch();
        Activity host = open(exit.class);
        AdNetwork[] sdkNetworks = {AdManager.instance, FacebookAdNetwork.instance, AppodealNetwork.instance, UnityAdManager.instance};
        // every format counts its request, but Google's app wall, which makes none
        int[] requests = {3, 4, 4, 4};
        // Each pass makes one SDK network the only choice, so all four formats go to it.
        for (int i = 0; i < sdkNetworks.length; i++) {
            AdsManager.networks = new ArrayList<>(Collections.singletonList(sdkNetworks[i]));
            LinearLayout banner = new LinearLayout(host);
            AdsManager.showBanner(host, banner);
            assertEquals(1, banner.getChildCount());
            AdsManager.showNativeAd(host, new LinearLayout(host), null);
            AdsManager.showAppWall(host, new LinearLayout(host));

            AdsManager.showInterstitial(host, Start.class, null);
            // The interstitial shows a loading dialog first. With no ad loading, next() waits
            // until the following screen starts, and by then the dialog has been dismissed.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertEquals(Start.class.getName(), next(host).getComponent().getClassName());
            assertFalse(loading.isShowing());
            // the next screen opens once, though the SDK goes on reporting
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(host).getNextStartedActivity());
            assertEquals(sdkNetworks[i].getClass().getSimpleName(), requests[i], sdkNetworks[i].getRequestCount());
        }
    }

    @Test
    public void sdkNetworksRenderLoadedNativeAdsAndGoOnAfterAShowError() {
        launch();
        Activity host = open(exit.class);
        FacebookAdNetwork facebook = FacebookAdNetwork.instance;
        AdsManager.networks = new ArrayList<>(Collections.singletonList(facebook));
        LinearLayout nativeAd = new LinearLayout(host), wall = new LinearLayout(host);
        ImageView progress = new ImageView(host);
        AdsManager.showNativeAd(host, nativeAd, progress);
        AdsManager.showAppWall(host, wall);
        // The test fires the load callbacks itself through the listener each ad object holds.
        // After both loads, each layout holds one view and the progress image is hidden.
        facebook.nativeAd.listener.onAdLoaded(facebook.nativeAd);
        facebook.nativeBannerAd.listener.onAdLoaded(facebook.nativeBannerAd);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(nativeAd.getChildCount(), wall.getChildCount()));
        assertEquals(View.GONE, progress.getVisibility());

        AppodealNetwork appodeal = AppodealNetwork.instance;
        AdsManager.networks = new ArrayList<>(Collections.singletonList(appodeal));
        LinearLayout appodealNative = new LinearLayout(host);
        AdsManager.showNativeAd(host, appodealNative, null);
        // A native ad is added to Appodeal.nativeAds before the loaded callback fires, because
        // rendering reads the loaded ad from that list.
        Appodeal.nativeAds.add(new NativeAd() {});
        Appodeal.nativeCallbacks.onNativeLoaded();
        assertEquals(1, appodealNative.getChildCount());

        AdsManager.showInterstitial(host, Start.class, null);
        // A failed show must still dismiss the loading dialog and open the next screen.
        Appodeal.interstitialCallbacks.onInterstitialShowFailed();
        assertFalse(appodeal.loadingDialog.isShowing());
        assertEquals(Start.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        UnityAdManager unity = UnityAdManager.instance;
        AdsManager.networks = new ArrayList<>(Collections.singletonList(unity));
        AdsManager.showInterstitial(host, Start.class, null);
        // The same rule holds for UnityAdManager when a show error is reported for its
        // interstitial placement.
        unity.showListener.onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, unity.interstitialId);
        assertFalse(unity.progressDialog.isShowing());
        assertEquals(Start.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cpaShowsImageCardsThatOpenTheirLinksAndItsDialog() {
        launch();
        Activity host = open(exit.class);
        CpaAdNetwork cpa = CpaAdNetwork.instance;
        AdsManager.networks = new ArrayList<>(Collections.singletonList(cpa));
        LinearLayout banner = new LinearLayout(host), nativeAd = new LinearLayout(host), wall = new LinearLayout(host);
        ImageView progress = new ImageView(host);
        AdsManager.showBanner(host, banner);
        AdsManager.showNativeAd(host, nativeAd, progress);
        AdsManager.showAppWall(host, wall);
        // The CPA network adds one card to each layout at once, with no load callback to wait for,
        // and hides the progress image.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(banner.getChildCount(), nativeAd.getChildCount(), wall.getChildCount()));
        assertEquals(View.GONE, progress.getVisibility());
        // Clicking a card opens its link in an ACTION_VIEW intent.
        banner.getChildAt(0).performClick();
        Intent offer = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, offer.getAction());
        assertEquals("http://127.0.0.1:8765/offer.html", offer.getDataString());

        // the config gives no dialog image: the next screen opens at once
        AdsManager.showInterstitial(host, Start.class, null);
        assertEquals(Start.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Once a dialog image is set, the interstitial shows the CPA dialog instead of moving
        // straight on. Its button text and link come from the config.
        cpa.dialogImageUrl = "http://127.0.0.1:8765/image.png";
        AdsManager.showInterstitial(host, Start.class, null);
        assertTrue(cpa.dialog.isShowing());
        Button download = cpa.dialogView.findViewById(R.id.Btn_Clik);
        assertEquals("Get it", download.getText().toString());
        download.performClick();
        // The download click is the next started activity, not Start. This shows the next screen
        // was not opened when the dialog appeared.
        assertEquals("http://127.0.0.1:8765/offer.html", shadowOf(host).getNextStartedActivity().getDataString());
        // Only closing the dialog dismisses it and then opens Start.
        cpa.dialogView.findViewById(R.id.Close).performClick();
        assertFalse(cpa.dialog.isShowing());
        assertEquals(Start.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // With no click URL for the medium card, the banner adds nothing. The request is still
        // counted: three formats, two interstitials and this banner make 6.
        cpa.mediumClickUrl = null;
        LinearLayout none = new LinearLayout(host);
        AdsManager.showBanner(host, none);
        assertEquals(0, none.getChildCount());
        assertEquals(6, cpa.getRequestCount());
    }
}
