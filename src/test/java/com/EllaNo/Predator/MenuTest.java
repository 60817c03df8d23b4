/*
 * Drives the menu screens under Robolectric, clicking each button and checking the Intent each
 * click starts. On Start, the buttons are expected to open TipsChoose, the Play Store listing by
 * ACTION_VIEW, a share chooser carrying the same link and the developer page, while back leads to
 * MainActivity. A second test leaves the store links with nothing to open them but an
 * ACTION_APP_ERROR handler. A third checks that each TipsChoose category reaches Content_List, and
 * back returns to Start.
 */
package com.EllaNo.Predator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends AppTest {

    @Test
    public void startMenuOpensCategoriesRatesSharesAndShowsMoreApps() {
        launch();
        Start start = open(Start.class);
        // The banner container must hold exactly one child, although no ad library here ever loads
        // an ad.
        assertEquals(1, ((LinearLayout) start.findViewById(R.id.Banner)).getChildCount());

        start.findViewById(R.id.StartApp).performClick();
        assertEquals(TipsChoose.class.getName(), next(start).getComponent().getClassName());

        start.findViewById(R.id.rateApp).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each click's
        // intent has to be read before the next click.
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.EllaNo.Predator", rate.getDataString());

        start.findViewById(R.id.ShareApp).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT, so its text is read from
        // that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.EllaNo.Predator", share.getStringExtra(Intent.EXTRA_TEXT));

        start.findViewById(R.id.MoreApp).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=EllaNo", shadowOf(start).getNextStartedActivity().getDataString());

        start.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void linksWithNoAppToOpenThemSendAppError() {
        launch();
        Start start = open(Start.class);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
        // that no registered activity matches, so the store links can no longer open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName handler = new ComponentName("com.example.errors", "com.example.errors.Report");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter appError = new IntentFilter(Intent.ACTION_APP_ERROR);
        // Implicit startActivity resolution only matches filters that carry CATEGORY_DEFAULT, so
        // without it the app-error intent would find no handler either.
        appError.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(handler, appError);

        start.findViewById(R.id.rateApp).performClick();
        assertEquals(Intent.ACTION_APP_ERROR, shadowOf(start).getNextStartedActivity().getAction());
        start.findViewById(R.id.MoreApp).performClick();
        assertEquals(Intent.ACTION_APP_ERROR, shadowOf(start).getNextStartedActivity().getAction());
        // A null here shows each of the two clicks queued exactly one intent.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void categoriesOpenTheirListsThroughAnInterstitial() {
        launch();
        TipsChoose choose = open(TipsChoose.class);
        assertEquals(1, ((LinearLayout) choose.findViewById(R.id.native_ad)).getChildCount());
        assertEquals(1, ((LinearLayout) choose.findViewById(R.id.Banner)).getChildCount());

        int[] buttons = {R.id.guide, R.id.tips, R.id.tricks, R.id.favorite};
        String[] categories = {"Guide", "Tip", "Trick", "Favorite"};
        // Buttons and categories pair by index, for example R.id.tips with "Tip".
        for (int i = 0; i < buttons.length; i++) {
            choose.findViewById(buttons[i]).performClick();
            Intent list = next(choose);
            assertEquals(Content_List.class.getName(), list.getComponent().getClassName());
            assertEquals(categories[i], list.getStringExtra("Content"));
        }

        choose.onBackPressed();
        assertEquals(Start.class.getName(), next(choose).getComponent().getClassName());
    }
}
