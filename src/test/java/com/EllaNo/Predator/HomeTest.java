/*
 * Tests the home screen, Start and exit once launch() has loaded the config. It covers the entry
 * animations, the ad slots and the start button. It also covers the leave confirmation, the
 * display-height rule for the native ad and the start image, and the consent form on first run.
 * The consent tests change AdConfig.privacyUrl or AdConfig.config after launch, then open home
 * again, to see how the form reacts.
 */
package com.EllaNo.Predator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.consent.AdConfig;

import java.security.Permission;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTest {

    @Test
    public void homeSlidesInShowsABannerAndStartsThroughAnInterstitial() {
        // Only create() runs at first, so the animations set up while creating can be checked
        // before the activity starts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch()).create();
        MainActivity main = controller.get();
        assertSame(main.slideInLeft, main.welcomeText.getAnimation());
        assertSame(main.slideInRight, main.welcomeTextSmall.getAnimation());
        assertSame(main.slideInRight, main.startButton.getAnimation());
        controller.start().resume().visible();
        // After resume, the banner slot holds one ad view.
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.banner)).getChildCount());
        // a display under 1400 px gets no native ad
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.Nativ)).getChildCount());

        main.startButton.performClick();
        assertEquals(Start.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = open(MainActivity.class, launch());
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Leave?", shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the question without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Leaving calls System.exit, which would end the test JVM. A SecurityManager that refuses
        // exit turns the call into a SecurityException, while checkPermission allows everything
        // else, including restoring the previous manager in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The exit runs in a posted step, so the exception only surfaces when the looper is
            // idled.
            assertThrows(SecurityException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void tallDisplaysGetTheNativeAdAndTheStartImage() {
        Intent home = launch();
        assertEquals(1, ((LinearLayout) open(MainActivity.class, home).findViewById(R.id.Nativ)).getChildCount());
        assertEquals(View.VISIBLE, open(Start.class).findViewById(R.id.imageView4).getVisibility());
    }

    @Test
    public void startImageHidesUnder1400px() {
        // The default display is under the threshold, so Start hides its image.
        launch();
        assertEquals(View.GONE, open(Start.class).findViewById(R.id.imageView4).getVisibility());
    }

    @Test
    public void firstRunAsksForConsentThroughTheForm() {
        open(MainActivity.class, launch());
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // The message carries the privacy URL from the config, and both answer buttons are shown.
        assertTrue(shadowOf(form).getMessage().toString().contains("http://127.0.0.1:8765/privacy.html"));
        assertEquals(View.VISIBLE, form.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, form.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void consentFormFallsBackOrLogsABadPrivacyUrlAndNeedsAnAppId() throws Exception {
        Intent home = launch();
        // With no privacy URL, the form falls back to a fixed https address.
        AdConfig.privacyUrl = null;
        open(MainActivity.class, home);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("https://www.google.com"));

        ShadowAlertDialog.reset();
        // A privacy URL that cannot be parsed still leaves a form showing.
        AdConfig.privacyUrl = "not a url";
        open(MainActivity.class, home);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        ShadowAlertDialog.reset();
        // A config that names a network but has no app id shows no form, even after the full wait.
        AdConfig.config = new JSONObject("{\"Network\":\"admob\"}");
        open(MainActivity.class, home);
        idleUntil(() -> false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitShowsItsLayout() {
        ViewGroup content = open(exit.class).findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
