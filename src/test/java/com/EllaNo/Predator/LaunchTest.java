/*
 * Tests Splash, the launcher. With the stub server running, Splash loads the config, fills
 * AdsManager, each ad network and AdConfig from it, then opens MainActivity. With the server
 * stopped, it shows a dialog that cannot be dismissed and offers only Restart or Exit.
 */
package com.EllaNo.Predator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AdNetwork;
import app.ads.AdsManager;
import app.ads.AppodealNetwork;
import app.ads.CpaAdNetwork;
import app.ads.FacebookAdNetwork;
import app.ads.UnityAdManager;
import app.ads.consent.AdConfig;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchTest extends AppTest {

    @Test
    public void launchLoadsTheConfigAndOpensMain() {
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // This is the order before any ad request. Only the CPA network and AdManager have
        // weights; the first selection fills in the rest and sorts the list (see AdsTest).
        assertEquals(Arrays.asList(CpaAdNetwork.instance, FacebookAdNetwork.instance, UnityAdManager.instance,
                AppodealNetwork.instance, AdManager.instance), AdsManager.networks);
        float[] weights = new float[5];
        for (int i = 0; i < 5; i++) weights[i] = AdsManager.networks.get(i).getWeight();
        assertEquals(Arrays.toString(new float[]{30, 0, 0, 0, 40}), Arrays.toString(weights));
        // Ids, keys, CPA links and the privacy URL are copied from the served config into each
        // network and into AdConfig.
        assertEquals("ca-app-pub-0000000000000000/0000000002", AdManager.instance.interstitialId);
        assertEquals("IMG_16_9_APP_INSTALL#000000000000000_000000000000004", FacebookAdNetwork.instance.nativeBannerPlacementId);
        assertEquals("0000000", UnityAdManager.instance.gameId);
        assertEquals("0000000000000000000000000000000000000000000000000", AppodealNetwork.instance.appKey);
        assertEquals("http://127.0.0.1:8765/image.png", CpaAdNetwork.instance.mediumImageUrl);
        assertEquals("http://127.0.0.1:8765/offer.html", CpaAdNetwork.instance.dialogClickUrl);
        assertEquals("Get it", CpaAdNetwork.instance.dialogButtonText);
        assertEquals("http://127.0.0.1:8765/privacy.html", AdConfig.privacyUrl);
        assertEquals("Getting started", AdConfig.guideItems.get(0)[0]);
        // 3 Guide, 7 Tip and 2 Trick items, the same counts the list tests in ContentTest rely on.
        assertEquals(Arrays.asList(3, 7, 2), Arrays.asList(AdConfig.guideItems.size(), AdConfig.tipItems.size(), AdConfig.trickItems.size()));

        // What the user sees next: the README's start command prints it.
        MainActivity main = open(MainActivity.class, next);
        System.out.println("Reached " + main.getClass().getSimpleName() + ": "
                + ((TextView) main.findViewById(R.id.WelTxt)).getText() + " | "
                + ((TextView) main.findViewById(R.id.welTxt)).getText() + " | [" + main.startButton.getText() + "]");
    }

    @Test
    public void failedLaunchOffersRestartAndExit() {
        // With the server stopped, the config request fails.
        stopServing();
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("could not be loaded"));
        // Not cancelable, so back or an outside touch cannot dismiss it; the user has to pick a
        // button.
        assertFalse(shadowOf(dialog).isCancelable());

        // Both buttons are taken before either is clicked, so Exit can still be clicked after
        // Restart.
        Button restart = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button exit = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Restart", restart.getText().toString());
        restart.performClick();
        idleUntil(() -> false);
        Intent relaunch = shadowOf(splash).getNextStartedActivity();
        assertEquals(Splash.class.getName(), relaunch.getComponent().getClassName());
        // Restart starts Splash again with FLAG_ACTIVITY_CLEAR_TOP, which closes any activities
        // above an existing Splash in the task.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        assertEquals("Exit", exit.getText().toString());
        // Exit finishes Splash once the looper runs the click's effect.
        exit.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
