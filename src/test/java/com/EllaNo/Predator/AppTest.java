/*
 * Base for the app's Robolectric tests. Setup runs before every test, and the HTTP server it
 * creates is kept in a static field, so one server serves all tests until stopServing drops it.
 * Tests that need the config call launch() first, which runs Splash and waits for its next screen.
 * The open helpers build an activity through setup(), which runs its lifecycle up to resume.
 * idleUntil and next() step the main looper in short rounds until a condition holds or about five
 * seconds pass.
 */
package com.EllaNo.Predator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.ads.AdManager;
import app.ads.AdsManager;
import app.ads.AppodealNetwork;
import app.ads.CpaAdNetwork;
import app.ads.FacebookAdNetwork;
import app.ads.UnityAdManager;
import app.ads.consent.AdConfig;

import com.appodeal.ads.Appodeal;
import com.google.ads.consent.ConsentInformation;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Serves stubs/ as the config host at R.string.url, clears what the app keeps in static fields
 * between runs, and steps the main looper while Volley and the ad stand-ins answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created only when null, so it outlives each test, and the port stays bound between tests.
     */
    static HttpServer server;

    @Before
    public void resetAndServe() throws IOException {
        // The ad classes and AdConfig hold singletons and lists in statics. Without this reset, a
        // test would inherit networks, counts, items and callbacks from the previous one.
        AdsManager.networks = null;
        AdsManager.requestCount = 0;
        AdsManager.current = null;
        AdManager.instance = null;
        FacebookAdNetwork.instance = null;
        AppodealNetwork.instance = null;
        CpaAdNetwork.instance = null;
        UnityAdManager.instance = null;
        AdConfig.guideItems.clear();
        AdConfig.tipItems.clear();
        AdConfig.trickItems.clear();
        AdConfig.config = null;
        AdConfig.privacyUrl = null;
        ConsentInformation.instance = null;
        Appodeal.interstitialCallbacks = null;
        Appodeal.nativeCallbacks = null;
        if (server == null) {
            // The port comes from the app's own R.string.url, so its requests reach this server on
            // 127.0.0.1.
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url)).getPort();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", exchange -> {
                // The request path maps onto the stubs directory, so /offer.html reads
                // stubs/offer.html. Anything that isn't a regular file answers 404.
                File file = new File("stubs", exchange.getRequestURI().getPath());
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                // A length of -1 tells HttpServer there is no body, which covers a 404 and an
                // empty file.
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
    }

    /**
     * Stops the server at once and nulls the field, so requests fail until the next test's setup
     * starts a fresh server.
     */
    static void stopServing() {
        server.stop(0);
        server = null;
    }

    static void idleUntil(BooleanSupplier condition) {
        // Allows at most 500 rounds of about 10 ms each. If the condition never holds it returns
        // without failing, so callers assert afterward.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the activity opens next, once its ads have answered. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the condition keeps it in the
        // array rather than losing it.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the launcher, Splash, and returns the intent it opens once the config is loaded. */
    static Intent launch() {
        return next(Robolectric.buildActivity(Splash.class).setup().get());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }
}
