/*
 * Drives the shop app end to end under Robolectric. Each test starts MainActivity and waits in
 * startHome until the home screen has loaded from the backend that the base class starts. It then
 * clicks views and checks the texts, titles, dialogs, toasts and SQLite rows that result. Helpers
 * find views by their shown text, tap the nearest clickable ancestor, build whichever activity the
 * previous one launched from its recorded intent, and read cached columns. The offline test
 * empties the static HomeFragment.products list and removes the shop.backend property for a while,
 * and it restores only the property.
 */
package com.belrelia.sbbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import app.shop.CartFragment;
import app.shop.HomeFragment;
import app.shop.LoadErrorListener;
import app.shop.OrdersFragment;
import app.shop.CatalogProduct;
import app.shop.ProfileFragment;
import app.shop.ResultsFragment;
import app.shop.ShopDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shopping: from the launcher through home, categories, product details, search and the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest extends ShopTestSupport {

    /** Starts the launcher and waits until HomeFragment has all three loads in. */
    private static MainActivity startHome() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so HomeFragment begins its
        // loads here; their answers arrive on the main looper, which waitFor keeps idling.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().current;
        // The loading view only goes GONE once all three loads have answered or failed, so this
        // assertion fails when that takes longer than waitFor's roughly ten seconds of polling.
        assertTrue(waitFor(() -> home.loadingView.getVisibility() == View.GONE));
        return main;
    }

    /** Taps the row (the nearest clickable parent) showing the text, as a user would. */
    private static void tap(View root, String text) {
        // find returns the first exact match in a depth-first walk, so when two views show the
        // same text, the earlier one in child order is tapped.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // The matched TextView need not carry the listener itself; climbing the parents until one
        // has a listener clicks the row that holds the text, as a touch on the text would.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Only an exact, case-sensitive match of the whole text counts, so "Shirt" does not find
        // "Cotton Shirt".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Builds the activity the given one started last. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The recorded intent is consumed from the shadow activity, and its component must name
        // the expected class before anything is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent carries its extras, such as the product, into the new
        // activity, and setup then takes it to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> column(String table, String column) {
        SQLiteDatabase db = ShopDatabase.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> out = new java.util.ArrayList<>();
        // Every row of the one column comes back; try-with-resources closes the cursor even when a
        // read throws.
        try (Cursor cur = db.query(table, new String[] {column}, null, null, null, null, null)) {
            while (cur.moveToNext()) {
                out.add(cur.getString(0));
            }
        }
        return out;
    }

    /**
     * The slider's first child holds one child per slide, so its child count is the number of
     * images shown.
     */
    private static int slides(View slider) {
        return ((ViewGroup) ((ViewGroup) slider).getChildAt(0)).getChildCount();
    }

    // Job 1: the launcher shows slider, categories and products from the backend, hides the
    // loading view, shows the bottom bar and search, and fills the SQLite cache.
    @Test
    public void startShowsHomeFromBackendAndFillsCache() throws Exception {
        MainActivity main = startHome();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().current;
        assertEquals(View.VISIBLE, main.bottomNavigation.getVisibility());
        assertTrue(main.searchItem.isVisible());
        assertTrue(slides(home.sliderView) >= 3);
        assertTrue(texts(home.categoryView).containsAll(Arrays.asList("Shirts", "Panjabi", "Shoes")));
        // seed: Cotton Shirt 950, discount 850: old price struck, new price, truncated 10% OFF
        List<String> grid = texts(home.productView);
        int at = grid.indexOf("Cotton Shirt");
        // Grid order for one product is name, new price 850, struck old price 950, then the badge:
        // 100 off 950 is 10.5%, truncated to 10.
        assertEquals(Arrays.asList("Cotton Shirt", "৳850", "৳950", "10% OFF"), grid.subList(at, at + 4));
        assertTrue(column("slider", "image_url").size() >= 3);
        // Categories are cached under lower-case keys, while the screen shows capitalised names.
        assertTrue(column("category", "item_key").containsAll(Arrays.asList("shirts", "panjabi", "shoes")));
        assertTrue(column("product", "name").contains("Eid Panjabi"));
        // A product's image URLs are cached as one comma-joined string, here the two panjabi
        // images in order.
        assertTrue(column("product", "image_urls").stream().anyMatch(u -> u.matches(".*panjabi_1\\.png,.*panjabi_2\\.png")));
        // The first_sync_done flag in MyAppPrefs marks that the first full load was stored.
        assertTrue(main.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getBoolean("first_sync_done", false));
    }

    // Job 2: without a connection HomeFragment fills slider, categories and products from the cache.
    @Test
    public void offlineHomeFillsFromCache() throws Exception {
        startHome();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app takes itself to be offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Emptying the static product list keeps data from the previous start out of the grid, so
        // whatever shows must come from SQLite.
        HomeFragment.products.clear();
        // the server is out of reach too, so only the cache can fill the screen
        String backend = System.clearProperty("shop.backend");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().current;
            // There is no waitFor here, because the cache fills the screen during setup and
            // loading is already gone.
            assertEquals(View.GONE, home.loadingView.getVisibility());
            assertEquals(View.VISIBLE, main.bottomNavigation.getVisibility());
            assertTrue(slides(home.sliderView) >= 3);
            assertTrue(texts(home.categoryView).containsAll(Arrays.asList("Shirts", "Panjabi", "Shoes")));
            // Here the prices are 1500 and 1800 with a 16% OFF badge: 300/1800 is 16.7%, truncated
            // to 16.
            assertTrue(texts(home.productView).containsAll(Arrays.asList("Cotton Shirt", "৳1500", "৳1800", "16% OFF")));
            tap(home.productView, "Eid Panjabi");
            ProductDetailsActivity details = next(main, ProductDetailsActivity.class);
            // The cached product kept both of its image URLs, so its details slider shows two
            // slides.
            assertEquals(2, slides(details.imageSlider));
        } finally {
            System.setProperty("shop.backend", backend);
        }
    }

    // Job 3: "more" opens all categories, toolbar back closes it, a category shows only its products.
    @Test
    public void moreOpensCategoriesAndCategoryShowsItsProducts() throws Exception {
        MainActivity main = startHome();
        main.findViewById(R.id.more_button).performClick();
        AllCategoryActivity all = next(main, AllCategoryActivity.class);
        assertTrue(texts(all.categoryList).containsAll(Arrays.asList("Shirts", "Panjabi", "Shoes")));
        tap(all.categoryList, "Shirts");
        ProductListActivity list = next(all, ProductListActivity.class);
        // Only products under the shirts key appear; panjabi and sandal items must be absent.
        List<String> shown = texts(list.productRecyclerView);
        assertTrue(shown.containsAll(Arrays.asList("Cotton Shirt", "Denim Shirt")));
        assertFalse(shown.contains("Eid Panjabi"));
        assertFalse(shown.contains("Leather Sandal"));
        // The toolbar's up arrow is an ImageButton child, and clicking it acts as the user's back
        // tap.
        for (int i = 0; i < all.toolbar.getChildCount(); i++) {
            if (all.toolbar.getChildAt(i) instanceof ImageButton) {
                all.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(all.isFinishing());
    }

    // Job 4: a product opens its details; quantity never goes below 1; the slider opens the images.
    @Test
    public void productDetailsShowPricesQuantityAndFullScreenImages() throws Exception {
        MainActivity main = startHome();
        tap(main.findViewById(R.id.productView), "Cotton Shirt");
        ProductDetailsActivity details = next(main, ProductDetailsActivity.class);
        assertEquals("Cotton Shirt", details.productNameText.getText().toString());
        assertEquals("Category: shirts", details.categoryText.getText().toString());
        // On the details screen, priceText holds the 950 with strike-through and originalPriceText
        // holds the 850.
        assertEquals("৳950", details.priceText.getText().toString());
        assertTrue((details.priceText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("৳850", details.originalPriceText.getText().toString());
        // The details badge comes out as 11 for 100/950 = 10.53%, not the grid's truncated 10.
        assertEquals("11% OFF", details.discountText.getText().toString());
        assertEquals("Soft cotton shirt, regular fit.", details.descriptionText.getText().toString());
        // Decreasing from 1 keeps 1, because the quantity never drops below one.
        details.decreaseButton.performClick();
        assertEquals("1", details.quantityInput.getText().toString());
        details.increaseButton.performClick();
        details.increaseButton.performClick();
        details.decreaseButton.performClick();
        // From 1, two increases and one decrease give 1 + 1 + 1 - 1 = 2.
        assertEquals("2", details.quantityInput.getText().toString());
        ((ViewGroup) details.imageSlider.getChildAt(0)).getChildAt(1).performClick();
        // Clicking the second slide launches the full-screen view with both images; its list has
        // one child per image, and item 1 is the second shirt image.
        FullScreenImageActivity full = next(details, FullScreenImageActivity.class);
        assertEquals(2, full.imageList.getChildCount());
        assertTrue(full.adapter.items.get(1).toString().endsWith("product_shirt_2.png"));
    }

    // Job 5: the bottom bar's search expands the search view; a query shows the matching products.
    @Test
    public void searchShowsMatchingProducts() throws Exception {
        MainActivity main = startHome();
        main.findViewById(R.id.nav_search).performClick();
        assertTrue(main.searchItem.isActionViewExpanded());
        assertEquals("সার্চ করুন-", main.toolbar.getTitle().toString());
        // An upper-case query against mixed-case names checks that matching ignores case.
        main.searchView.u.setText("SHIRT");
        // Submitting through the IME search action replaces the current fragment with a
        // ResultsFragment.
        main.searchView.u.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ResultsFragment results = (ResultsFragment) main.getSupportFragmentManager().current;
        List<String> shown = texts(results.recyclerView);
        assertTrue(shown.containsAll(Arrays.asList("Cotton Shirt", "Denim Shirt")));
        assertFalse(shown.contains("Eid Panjabi"));
        tap(results.recyclerView, "Denim Shirt");
        assertEquals("Denim Shirt", next(main, ProductDetailsActivity.class).productNameText.getText().toString());
    }

    // Job 6: bottom bar items switch fragment and title; open_order_fragment opens orders;
    // back asks to leave and the dialog's yes closes the app.
    @Test
    public void bottomBarSwitchesScreensAndBackAsksToLeave() throws Exception {
        MainActivity main = startHome();
        // Each row holds a bottom bar item id, the fragment it must show and the toolbar title;
        // home comes last, so the back press below happens on the home screen.
        Object[][] items = {
            {R.id.nav_orders, OrdersFragment.class, "আপনার অর্ডারসমূহ-"},
            {R.id.nav_cart, CartFragment.class, "কার্ড-"},
            {R.id.nav_profile, ProfileFragment.class, "প্রোফাইল"},
            {R.id.nav_home, HomeFragment.class, "Demo Store"},
        };
        for (Object[] item : items) {
            main.findViewById((Integer) item[0]).performClick();
            assertEquals(item[1], main.getSupportFragmentManager().current.getClass());
            assertEquals(item[2], main.toolbar.getTitle().toString());
        }
        // On a fresh launch, the open_order_fragment extra opens OrdersFragment at once instead of
        // home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("open_order_fragment", true);
        MainActivity orders = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(orders.getSupportFragmentManager().current instanceof OrdersFragment);
        assertEquals("আপনার অর্ডারসমূহ-", orders.toolbar.getTitle().toString());

        // Back does not finish the activity at once: a confirm dialog shows, and the activity
        // stays until its positive button is clicked.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    // Rule: the home screen stays loading until sliders, categories and products are all in;
    // a failed load counts as in and says which part failed.
    @Test
    public void loadingWaitsForAllThreeAndFailuresCount() throws Exception {
        MainActivity main = startHome();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().current;
        // The chained assignment sets all three flags to false, and the loading view is shown
        // again, so the error listener starts from nothing loaded.
        home.sliderLoaded = home.categoriesLoaded = home.productsLoaded = false;
        home.loadingView.setVisibility(View.VISIBLE);
        // The int picks the part, as the toasts show: 1 for slider, 0 for categories, 2 for
        // products; the listener accepts a null error.
        new LoadErrorListener(home, 1).onErrorResponse(null);
        assertEquals("Slider load failed", ShadowToast.getTextOfLatestToast());
        new LoadErrorListener(home, 0).onErrorResponse(null);
        assertEquals("Failed to load categories", ShadowToast.getTextOfLatestToast());
        // With two of the three parts in, the loading view stays visible.
        assertEquals(View.VISIBLE, home.loadingView.getVisibility());
        new LoadErrorListener(home, 2).onErrorResponse(null);
        assertEquals("Failed to load products", ShadowToast.getTextOfLatestToast());
        // The third failure completes the set and hides the loading view, even though no part
        // succeeded.
        assertEquals(View.GONE, home.loadingView.getVisibility());
    }

    // Rules of the details screen: the badge shows only for a real discount; bad quantity text counts as 1.
    @Test
    public void discountBadgeAndQuantityRules() {
        // Each pair gives the two price strings: a zero, a second value above the first, and text
        // that is no number; none of them may show a discount badge.
        String[][] cases = {{"500", "0"}, {"500", "600"}, {"500", "n/a"}};
        ProductDetailsActivity details = null;
        for (String[] prices : cases) {
            // The nanoTime suffix gives each product a distinct name.
            CatalogProduct product = new CatalogProduct("P" + System.nanoTime(), "k", prices[0], prices[1], "d", "", Arrays.asList("a.png"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("product", product);
            details = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
            assertEquals(String.join("/", prices), View.GONE, details.discountText.getVisibility());
            // The second price view hides only for "0"; the larger value and the unparseable text
            // still show.
            assertEquals("0".equals(prices[1]) ? View.GONE : View.VISIBLE, details.originalPriceText.getVisibility());
        }
        // details is now the activity for the "n/a" case; unparseable quantity text counts as 1,
        // so one increase gives 2.
        details.quantityInput.setText("abc");
        details.increaseButton.performClick();
        assertEquals("2", details.quantityInput.getText().toString());
        // A negative count is clamped as well: decreasing from -3 gives 1.
        details.quantityInput.setText("-3");
        details.decreaseButton.performClick();
        assertEquals("1", details.quantityInput.getText().toString());
    }

    // Rule: the search ignores case (job 5); a query matching nothing shows an empty list, an empty one all.
    @Test
    public void searchWithoutMatchIsEmptyAndEmptyQueryShowsAll() throws Exception {
        MainActivity main = startHome();
        main.findViewById(R.id.nav_search).performClick();
        // The nanoTime suffix makes sure the query matches no product name.
        main.searchView.u.setText("no such product " + System.nanoTime());
        main.searchView.u.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // When the results are empty, no rows are laid out.
        assertEquals(0, ((ResultsFragment) main.getSupportFragmentManager().current).recyclerView.getChildCount());
        main.searchView.u.setText("");
        main.searchView.u.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty query returns every product in the static list that HomeFragment fills.
        assertEquals(HomeFragment.products.size(), ((ResultsFragment) main.getSupportFragmentManager().current).results.size());
    }
}
