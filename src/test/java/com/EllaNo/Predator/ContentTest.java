/*
 * Tests the content screens. Content_List turns a category's items into cards with ad cards
 * between them, and Show_Content shows one item and adds or removes it in Favorites.json.
 * Content_List reads that same file for the Favorite category. Most tests call launch() first so
 * that AdConfig holds the Guide, Tip and Trick items from the served config. The favorites tests
 * check the file through FileStorage and AdConfig.parseItems.
 */
package com.EllaNo.Predator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.consent.AdConfig;
import app.storage.FileStorage;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ContentTest extends AppTest {

    static Content_List list(String category) {
        return open(Content_List.class, new Intent(RuntimeEnvironment.getApplication(), Content_List.class).putExtra("Content", category));
    }

    /**
     * The index extra is a two-element string array: the category, then the item's position as
     * text.
     */
    static Show_Content item(String category, int index) {
        return open(Show_Content.class, new Intent(RuntimeEnvironment.getApplication(), Show_Content.class)
                .putExtra("index", new String[]{category, String.valueOf(index)}));
    }

    /** The item card's button, or null for an ad card. */
    static Button button(Content_List list, int child) {
        // Each list child is a CardView whose first child holds the card's views. An item card
        // ends with its button, while an ad card ends with something else.
        ViewGroup inner = (ViewGroup) ((CardView) list.ParentList.getChildAt(child)).getChildAt(0);
        View last = inner.getChildAt(inner.getChildCount() - 1);
        return last instanceof Button ? (Button) last : null;
    }

    static String favorites() {
        return FileStorage.readFile("Favorites.json", RuntimeEnvironment.getApplication());
    }

    @Test
    public void listShowsACardPerItemAndOpensItems() {
        launch();
        Content_List guide = list("Guide");
        // 3 items, with an app-wall block before the 2nd item's card
        assertEquals(4, guide.ParentList.getChildCount());
        assertEquals("Getting started", button(guide, 0).getText().toString());
        assertNull(button(guide, 1));
        assertEquals("Weapons", button(guide, 2).getText().toString());
        // An item with an image starts its card with an ImageView.
        assertTrue(((ViewGroup) ((CardView) guide.ParentList.getChildAt(0)).getChildAt(0)).getChildAt(0) instanceof ImageView);
        // The second Guide item has no image (see the Show_Content test), so its card holds only
        // the button.
        assertEquals(1, ((ViewGroup) ((CardView) guide.ParentList.getChildAt(2)).getChildAt(0)).getChildCount());

        // Clicking the whole card opens Show_Content only after the looper is stepped, so next()
        // waits for it. The index is the item's position, 1, not the child's, 2.
        guide.ParentList.getChildAt(2).performClick();
        Intent viaAd = next(guide);
        assertEquals(Show_Content.class.getName(), viaAd.getComponent().getClassName());
        assertArrayEquals(new String[]{"Guide", "1"}, viaAd.getStringArrayExtra("index"));

        // The button opens Show_Content without any stepping, so the intent is read directly.
        // Child 3 is item 2.
        button(guide, 3).performClick();
        assertArrayEquals(new String[]{"Guide", "2"}, shadowOf(guide).getNextStartedActivity().getStringArrayExtra("index"));

        // Back from a list leads to TipsChoose, again only after stepping.
        guide.onBackPressed();
        assertEquals(TipsChoose.class.getName(), next(guide).getComponent().getClassName());
    }

    @Test
    public void longListsGetANativeAdAfterEveryThirdItem() {
        launch();
        Content_List tips = list("Tip");
        // 7 items, with ads before the 3rd and the 6th item's cards
        assertEquals(9, tips.ParentList.getChildCount());
        for (int child = 0; child < 9; child++) {
            assertEquals("child " + child, child == 2 || child == 6, button(tips, child) == null);
        }
    }

    @Test
    public void itemShowsTitleTextImageAndDrawer() {
        launch();
        Show_Content shown = item("Guide", 0);
        assertEquals("Getting started", shown.toolbar.getTitle().toString());
        assertEquals("Learn the controls and the first steps.", ((TextView) shown.findViewById(R.id.Contenttxt)).getText().toString());
        assertEquals(View.VISIBLE, shown.image.getVisibility());
        assertNotNull(shown.toolbar.getNavigationIcon());
        assertEquals(View.GONE, item("Guide", 1).image.getVisibility());

        // Opens the drawer at the start edge without animation; 8388611 is Gravity.START.
        shown.drawerLayout.openDrawer(8388611, false);
        // While the drawer is open, back closes it instead of leaving. Advancing the looper and
        // finishing the drawer's scroll lets the close settle before it is checked.
        shown.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.drawerLayout.isDrawerOpen(8388611));
        assertNull(shadowOf(shown).getNextStartedActivity());

        // With the drawer closed, back returns to the category's list, carrying the category in
        // the Content extra.
        shown.onBackPressed();
        Intent back = next(shown);
        assertEquals(Content_List.class.getName(), back.getComponent().getClassName());
        assertEquals("Guide", back.getStringExtra("Content"));
    }

    @Test
    public void heartKeepsAFavoriteOncePerTitleAndTheFavoriteListShowsIt() {
        launch();
        item("Guide", 0).favoriteButton.performClick();
        Show_Content again = item("Guide", 0);
        // A second tap from a new screen for the same item still leaves one entry, because a title
        // already in the file is not added again.
        again.favoriteButton.performClick();
        assertEquals(1, AdConfig.parseItems("Favorites.json", again).size());

        Content_List favorites = list("Favorite");
        assertEquals(1, favorites.ParentList.getChildCount());
        assertEquals("Getting started", button(favorites, 0).getText().toString());
        // Two favorites give three children; the extra one is the ad card that comes before the
        // second item's card, as in the Guide list.
        item("Trick", 0).favoriteButton.performClick();
        assertEquals(3, list("Favorite").ParentList.getChildCount());
    }

    @Test
    public void heartOnAFavoriteRemovesEveryEntryWithItsTitle() {
        // Title A is written twice, and A is the Favorite entry at index 0.
        FileStorage.writeFile("Favorites.json", "{\"Favorite\":[{\"Title\":\"A\"},{\"Title\":\"B\"},{\"Title\":\"A\"}]}",
                RuntimeEnvironment.getApplication());
        // Tapping the heart from the Favorite category removes both entries titled A, leaving only
        // B.
        item("Favorite", 0).favoriteButton.performClick();
        List<String[]> left = AdConfig.parseItems("Favorites.json", RuntimeEnvironment.getApplication());
        assertEquals(1, left.size());
        assertEquals("B", left.get(0)[0]);
    }

    @Test
    public void parseItemsGivesNothingForAMissingOrBrokenFile() {
        // Before anything is written, readFile gives an empty string. parseItems gives an empty
        // list for a missing file, a cut-off document, and an object without the Favorite array.
        assertEquals("", favorites());
        assertTrue(AdConfig.parseItems("Favorites.json", RuntimeEnvironment.getApplication()).isEmpty());
        FileStorage.writeFile("Favorites.json", "{\"Favorite\":", RuntimeEnvironment.getApplication());
        assertTrue(AdConfig.parseItems("Favorites.json", RuntimeEnvironment.getApplication()).isEmpty());
        FileStorage.writeFile("Favorites.json", "{}", RuntimeEnvironment.getApplication());
        assertTrue(AdConfig.parseItems("Favorites.json", RuntimeEnvironment.getApplication()).isEmpty());
    }
}
