/*
 * Drives the shop's cart and ordering screens end to end under Robolectric. Each test signs in a
 * fresh buyer, opens activities or bottom-bar fragments through helper methods and clicks their
 * views. It lets asynchronous replies land with waitFor, or by moving the main looper's clock with
 * later. Product names come from unique so rows and orders can be told apart. Checks read shown
 * texts, toasts, started intents, activity results and, through deliveryCharges, the server's own
 * order records. The expected amounts follow one rule: a subtotal under 1000 adds a delivery
 * charge of 100, otherwise 0.
 */
package com.belrelia.sbbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;

import app.shop.CartFragment;
import app.shop.CartItem;
import app.shop.HomeFragment;
import app.shop.OrderInfo;
import app.shop.OrdersFragment;
import app.shop.CatalogProduct;
import app.shop.ResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Add to cart, the cart, buy now / checkout (cash and online), my orders. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends ShopTestSupport {
    /**
     * The same URL serves as the main picture and the only gallery entry of every test product.
     */
    private static final String PICTURE = "https://media.example/files/product_shirt_1.png";
    /**
     * Static, so it keeps counting across all tests in the JVM; joined with nanoTime it keeps
     * names from two quick calls apart.
     */
    private static int count;

    private MainActivity main;

    /**
     * For example, unique("Cap") gives Cap, the current nanoTime, an x and the counter, so two
     * calls in the same nanosecond still differ.
     */
    private static String unique(String prefix) {
        return prefix + System.nanoTime() + "x" + (count++);
    }

    /**
     * Each call signs in a brand new user, so that user's cart and order list start empty; the
     * returned email is what deliveryCharges queries.
     */
    private static String login() {
        String user = unique("buyer");
        loggedInAs(user, user + "@mail.example");
        return user + "@mail.example";
    }

    /** The delivery charge of each of the user's orders on the server, lowest first. */
    private static List<Double> deliveryCharges(String email) throws Exception {
        // Reads the server's JSON reply directly rather than through the app, and expects an
        // orders array whose entries each carry delivery_charge.
        try (InputStream in = new URL("https://shop.example/store/get_user_orders.php?email=" + email).openStream()) {
            JSONArray orders = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("orders");
            List<Double> charges = new ArrayList<>();
            for (int i = 0; i < orders.length(); i++) {
                charges.add(orders.getJSONObject(i).getDouble("delivery_charge"));
            }
            // Sorted so tests can compare against a fixed ascending list whatever order the server
            // returns.
            Collections.sort(charges);
            return charges;
        }
    }

    /**
     * The tests' expectations show the discount as the selling price when it is set and nonzero
     * (950 with 450 sells at 450); an empty or 0 discount falls back to the price.
     */
    private static CatalogProduct product(String name, String price, String discount) {
        return new CatalogProduct(name, "shirts", price, discount, "Test product", PICTURE, new ArrayList<>(List.of(PICTURE)));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible, so the views exist and any requests sent
        // from onCreate are already under way.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ProductDetailsActivity details(CatalogProduct product, int quantity) {
        ProductDetailsActivity details = open(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("product", product));
        // The quantity is entered through the input field, as a user would type it, before any
        // button is pressed.
        details.quantityInput.setText(String.valueOf(quantity));
        return details;
    }

    private static ProductDetailsActivity addToCart(CatalogProduct product, int quantity) throws Exception {
        ProductDetailsActivity details = details(product, quantity);
        details.addToCartButton.performClick();
        // Waiting for the action layout to show keeps the next step from running before the add
        // request has been answered.
        assertTrue(waitFor(() -> details.actionLayout.getVisibility() == View.VISIBLE));
        return details;
    }

    /** The launcher, then its bottom bar's item once the home screen has loaded. */
    private <T> T bottomBar(int item) throws Exception {
        // Kept in a field so tests can later read main's fragment manager, inspect its started
        // intents or deliver results to it.
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(waitFor(() -> main.bottomNavigation.getVisibility() == View.VISIBLE));
        main.bottomNavigation.findViewById(item).performClick();
        // Unchecked cast: the caller's variable type picks T, so asking for the wrong fragment
        // type fails with ClassCastException at the assignment.
        return (T) main.getSupportFragmentManager().current;
    }

    private CartFragment openCart() throws Exception {
        CartFragment cart = bottomBar(R.id.nav_cart);
        // The progress bar hides when loading finishes; reading rows before that could see an
        // empty list.
        assertTrue(waitFor(() -> cart.progressBar.getVisibility() != View.VISIBLE));
        return cart;
    }

    /**
     * Rows are found by product name rather than by position; a missing name fails the test.
     */
    private static View row(CartFragment cart, String name) {
        for (int i = 0; i < cart.cartList.getChildCount(); i++) {
            if (texts(cart.cartList.getChildAt(i)).contains(name)) {
                return cart.cartList.getChildAt(i);
            }
        }
        throw new AssertionError("no cart row " + name);
    }

    private static void assertSummary(CartFragment cart, String subtotal, String delivery, String total) {
        // Comparing lists, in the order subtotal, delivery, total, reports all three lines in one
        // failure message.
        assertEquals(Arrays.asList("Subtotal Price: \u09f3" + subtotal, "Delivery Charge: \u09f3" + delivery,
                "Total Price: \u09f3" + total), Arrays.asList(cart.subtotalText.getText().toString(),
                cart.deliveryText.getText().toString(), cart.totalText.getText().toString()));
    }

    private static BuyNowActivity buyNow(CatalogProduct product, int quantity) {
        return open(BuyNowActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuyNowActivity.class)
                .putExtra("product", product).putExtra("quantity", quantity));
    }

    /**
     * Name and address are fixed and the phone is an argument, so tests can try a wrong length;
     * the chosen payment radio is checked before confirm is pressed.
     */
    private static void fillAndConfirm(BuyNowActivity buyNow, String phone, int payment) {
        buyNow.nameInput.setText("Rahim Uddin");
        buyNow.phoneInput.setText(phone);
        buyNow.addressInput.setText("House 5, Road 2, Dhaka");
        buyNow.paymentGroup.check(payment);
        buyNow.findViewById(R.id.confirmOrderButton).performClick();
    }

    /**
     * Advances the main looper's clock and runs whatever was posted with a delay in that span,
     * such as the delayed hide checked after later(5).
     */
    private static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String shown(Activity activity, int id) {
        // Takes the first text found under that view, so the id must point at a view showing at
        // least one.
        return texts(activity.findViewById(id)).get(0);
    }

    @Test
    public void addToCartSendsTheProductAndTheCartListsIt() throws Exception {
        login();
        String name = unique("Shirt");
        ProductDetailsActivity details = addToCart(product(name, "950", "450"), 2);
        assertEquals("Added to cart!", ShadowToast.getTextOfLatestToast());
        // Both buttons hide while the action layout shows; five looper seconds later the layout
        // hides and Add to cart returns.
        assertEquals(View.GONE, details.buyNowButton.getVisibility());
        assertEquals(View.GONE, details.addToCartButton.getVisibility());
        later(5);
        assertEquals(View.GONE, details.actionLayout.getVisibility());
        assertEquals(View.VISIBLE, details.addToCartButton.getVisibility());

        CartFragment cart = openCart();
        assertEquals(1, cart.cartList.getChildCount());
        // The row lists name, unit price, line subtotal and quantity: 2 at the 450 discount price
        // is 900, under 1000, so delivery 100 and total 1000.
        assertEquals(List.of(name, "\u09f3450.0", "Subtotal: \u09f3900.0", "2"), texts(row(cart, name)));
        assertSummary(cart, "900.0", "100.0", "1000.0");
    }

    @Test
    public void cartCountsTotalsChangesQuantitiesAndRemovesRows() throws Exception {
        login();
        String cap = unique("Cap"), belt = unique("Belt");
        // Cap has discount 0 and Belt an empty discount, so both sell at their list price.
        addToCart(product(cap, "300", "0"), 1);
        addToCart(product(belt, "200", ""), 2);
        CartFragment cart = openCart();
        assertEquals(2, cart.cartList.getChildCount());
        // 300 + 2 × 200 = 700, under 1000, so delivery 100 and total 800.
        assertSummary(cart, "700.0", "100.0", "800.0");

        row(cart, cap).findViewById(R.id.btn_increase).performClick();
        // Cap at 2 makes 600 + 400 = 1000, which reaches the threshold and drops delivery to 0.
        assertSummary(cart, "1000.0", "0.0", "1000.0");
        row(cart, cap).findViewById(R.id.btn_decrease).performClick();
        // After two decreases from 2 the totals return to 700, not 400, so Cap ends at 1 and the
        // second press does not take it lower.
        row(cart, cap).findViewById(R.id.btn_decrease).performClick();
        assertSummary(cart, "700.0", "100.0", "800.0");

        // Clicking the row image opens a Remove Item confirmation whose positive button sends the
        // removal.
        row(cart, belt).findViewById(R.id.prod_image).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove Item", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With Belt removed only Cap's 300 is left: delivery 100, total 400.
        assertTrue(waitFor(() -> cart.cartList.getChildCount() == 1));
        assertSummary(cart, "300.0", "100.0", "400.0");

        // Opening the cart anew checks that the removal persists beyond the first fragment.
        CartFragment again = openCart();
        assertEquals(1, again.cartList.getChildCount());
        row(again, cap);

        // A second new user has an empty cart, which shows the empty layout and hides the summary.
        login();
        CartFragment empty = openCart();
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
        assertEquals(View.GONE, empty.summaryLayout.getVisibility());
        empty.continueButton.performClick();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().current;
        // a GET still in flight at the end would hold later ones to the same URL in Volley's queue
        assertTrue(waitFor(() -> home.sliderLoaded && home.categoriesLoaded && home.productsLoaded));
    }

    @Test
    public void buyNowAndCartCheckoutPlaceCashOnDeliveryOrders() throws Exception {
        String email = login();
        String single = unique("Watch"), carted = unique("Bag"), belt = unique("Belt");
        ProductDetailsActivity details = details(product(single, "1200", "450"), 2);
        details.buyNowButton.performClick();
        // Robolectric records started activities instead of launching them, so the test builds
        // BuyNowActivity from the captured intent.
        BuyNowActivity buyNow = open(BuyNowActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals(single + " x2 = \u09f3900.0", shown(buyNow, R.id.orderSummaryText));
        // The 900 subtotal is under 1000, so delivery is 100 and the total 1000.
        assertTrue(shown(buyNow, R.id.orderAmountText).endsWith("Delivery Charge: \u09f3100.0\nTotal Price: \u09f31000.0"));
        fillAndConfirm(buyNow, "01712345678", R.id.cashOnDeliveryRadio);
        assertTrue(waitFor(() -> buyNow.loadingView.getVisibility() == View.VISIBLE));
        // Three seconds on the looper clock let the delayed step run, which starts a screen with
        // open_order_fragment and finishes this one.
        later(3);
        assertTrue(shadowOf(buyNow).getNextStartedActivity().getBooleanExtra("open_order_fragment", false));
        assertTrue(buyNow.isFinishing());

        addToCart(product(carted, "300", ""), 1);
        addToCart(product(belt, "200", ""), 1);
        CartFragment cart = openCart();
        cart.checkoutButton.performClick();
        // Checkout from the cart is started for a result, tagged with source cart, so the outcome
        // comes back to MainActivity.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("cart", request.getStringExtra("source"));
        BuyNowActivity checkout = open(BuyNowActivity.class, request);
        assertEquals(carted + " x1 = \u09f3300.0\n" + belt + " x1 = \u09f3200.0", shown(checkout, R.id.orderSummaryText));
        fillAndConfirm(checkout, "01712345678", R.id.cashOnDeliveryRadio);
        later(3);
        ShadowActivity done = shadowOf(checkout);
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        assertTrue(done.getResultIntent().getBooleanExtra("order_success", false));
        // The result is delivered to main by hand; the test then expects the cart fragment to
        // clear and show its empty layout.
        shadowOf(main).receiveResult(request, done.getResultCode(), done.getResultIntent());
        assertTrue(waitFor(() -> cart.cartItems.isEmpty() && cart.emptyLayout.getVisibility() == View.VISIBLE));

        // Checkout also started MainActivity on the orders fragment; that screen must list all
        // three of this user's orders.
        MainActivity ordersScreen = open(MainActivity.class, done.getNextStartedActivity());
        OrdersFragment orders = (OrdersFragment) ordersScreen.getSupportFragmentManager().current;
        assertTrue(waitFor(() -> orders.ordersList.getChildCount() == 3));
        List<String> shownOrders = texts(orders.ordersList);
        assertTrue(shownOrders.containsAll(List.of(single, carted, belt, "Cash on Delivery")));
        // the buy-now order's charge, then the cart's one charge on one of its two orders
        assertEquals(List.of(0.0, 100.0, 100.0), deliveryCharges(email));
    }

    @Test
    public void cartPaidOnlineSendsTransactionIdAndScreenshot() throws Exception {
        String email = login();
        // Lamp 2 × 250 plus Bulb 200 gives 700; with 100 delivery the payment screen shows 800,
        // formatted with two decimals.
        addToCart(product(unique("Lamp"), "250", ""), 2);
        addToCart(product(unique("Bulb"), "200", ""), 1);
        CartFragment cart = openCart();
        cart.checkoutButton.performClick();
        BuyNowActivity checkout = open(BuyNowActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        fillAndConfirm(checkout, "01712345678", R.id.onlinePaymentRadio);
        OnlinePaymentActivity pay = open(OnlinePaymentActivity.class, shadowOf(checkout).getNextStartedActivity());
        assertEquals("Price: \u09f3700.00", pay.priceText.getText().toString());
        assertEquals("Total: \u09f3800.00", pay.totalText.getText().toString());

        // Each provider image sets the receiver number and instructions; bKash is tapped last, so
        // it is the method later stored with the order.
        pay.nagadImage.performClick();
        assertEquals("01700000002", pay.receiverNumberInput.getText().toString());
        assertTrue(pay.instructionText.getText().toString().contains("Nagad"));
        pay.rocketImage.performClick();
        assertTrue(pay.instructionText.getText().toString().contains("Rocket \u09a8\u09ae\u09cd\u09ac\u09b0\u09c7 \u09f3800.00"));
        pay.bkashImage.performClick();
        assertEquals("01700000001", pay.receiverNumberInput.getText().toString());

        pay.uploadScreenshotButton.performClick();
        // Robolectric shows no permission prompt, so the test grants the requested permissions and
        // calls the result callback itself with request code 101.
        ShadowActivity.PermissionsRequest asked = shadowOf(pay).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        pay.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once permission is granted the screen starts an image picker for a result, with request
        // code 100.
        ShadowActivity.IntentForResult chooser = shadowOf(pay).getNextStartedActivityForResult();
        String trx = unique("TRX");
        assertEquals(100, chooser.requestCode);
        // the chooser's pick: a content Uri whose bytes Robolectric's resolver serves
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media.test/images/" + trx + ".png");
        shadowOf(pay.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picked Uri as the picker's result, giving the screen a screenshot to
        // upload.
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        pay.transactionIdInput.setText(trx);
        pay.confirmButton.performClick();
        // Waiting for the screen to finish lets the order request complete before the server's
        // records are read.
        assertTrue(waitFor(pay::isFinishing));
        assertTrue(shadowOf(pay).getNextStartedActivity().getBooleanExtra("open_order_fragment", false));
        // The 700 subtotal is split over two orders carrying charges 0 and 100, as in the cash
        // checkout.
        assertEquals(List.of(0.0, 100.0), deliveryCharges(email));

        // The order list screen is searched by transaction id to check the stored payment method
        // and image path.
        OrderListActivity admin = open(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        assertTrue(waitFor(() -> texts(admin.orderRecyclerView).contains("TRX ID: " + trx)));
        // The casts are needed because orders is read as untyped entries; get() fails the test if
        // no entry matches.
        OrderInfo order = (OrderInfo) admin.orders.stream().filter(o -> trx.equals(((OrderInfo) o).trxId)).findFirst().get();
        assertEquals("bKash", order.paymentMethod);
        assertFalse(order.imagePath.isEmpty());
    }

    @Test
    public void myOrdersListStatusAndCancelAProcessingOrder() throws Exception {
        login();
        String name = unique("Mug");
        BuyNowActivity buyNow = buyNow(product(name, "250", ""), 1);
        fillAndConfirm(buyNow, "01712345678", R.id.cashOnDeliveryRadio);
        // The loading view shows once confirm is accepted; the test then switches to My Orders.
        assertTrue(waitFor(() -> buyNow.loadingView.getVisibility() == View.VISIBLE));

        OrdersFragment orders = bottomBar(R.id.nav_orders);
        assertTrue(waitFor(() -> orders.ordersList.getChildCount() == 1));
        assertTrue(texts(orders.ordersList).containsAll(List.of(name, "Delivery Status: Processing")));
        // In an order row the button with id confirm acts as cancel, and it is enabled while the
        // order is Processing.
        Button cancel = orders.ordersList.getChildAt(0).findViewById(R.id.confirm);
        assertTrue(cancel.isEnabled());
        cancel.performClick();
        assertTrue(waitFor(() -> texts(orders.ordersList).contains("Delivery Status: Cancelled")));
        // The row is read again after the update: a cancelled order's button is disabled.
        assertFalse(((Button) orders.ordersList.getChildAt(0).findViewById(R.id.confirm)).isEnabled());

        // Opening the tab again reloads the list, which must still show Cancelled.
        OrdersFragment again = bottomBar(R.id.nav_orders);
        assertTrue(waitFor(() -> texts(again.ordersList).contains("Delivery Status: Cancelled")));
    }

    @Test
    public void wrongInputsAreRefused() throws Exception {
        // Runs before login() in this test, and expects add to cart to be refused with a toast and
        // no action layout.
        ProductDetailsActivity details = details(product(unique("Pen"), "100", ""), 1);
        details.addToCartButton.performClick();
        assertEquals("কার্টে যোগ করতে আগে লগইন করুন", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, details.actionLayout.getVisibility());

        login();
        BuyNowActivity buyNow = buyNow(product(unique("Pen"), "100", ""), 1);
        // Confirm with empty fields is refused first; then a 10-digit phone is refused and the
        // loading view stays gone.
        buyNow.findViewById(R.id.confirmOrderButton).performClick();
        assertEquals("সব ফিল্ড পূরণ করুন", ShadowToast.getTextOfLatestToast());
        fillAndConfirm(buyNow, "0171234567", R.id.cashOnDeliveryRadio);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("সঠিক ১১ সংখ্যার মোবাইল নম্বর"));
        assertEquals(View.GONE, buyNow.loadingView.getVisibility());

        // A valid phone with online payment moves on; the payment screen then asks for the
        // transaction id first and the screenshot second, staying open.
        fillAndConfirm(buyNow, "01712345678", R.id.onlinePaymentRadio);
        OnlinePaymentActivity pay = open(OnlinePaymentActivity.class, shadowOf(buyNow).getNextStartedActivity());
        pay.confirmButton.performClick();
        assertEquals("Transaction ID দিন", ShadowToast.getTextOfLatestToast());
        pay.transactionIdInput.setText("TRX123");
        pay.confirmButton.performClick();
        assertEquals("পেমেন্টের স্ক্রিনশট দিন", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(View.GONE, pay.loadingAnimation.getVisibility());
    }

    @Test
    public void deliveryChargeIsHundredUnderAThousand() {
        // 999 at discount 0 is just under 1000: delivery 100, total 1099. B sells 2 at 500 for
        // exactly 1000, so delivery is 0.
        assertTrue(shown(buyNow(product("A", "999", "0"), 1), R.id.orderAmountText)
                .endsWith("Delivery Charge: \u09f3100.0\nTotal Price: \u09f31099.0"));
        assertTrue(shown(buyNow(product("B", "900", "500"), 2), R.id.orderAmountText)
                .endsWith("Delivery Charge: \u09f30.0\nTotal Price: \u09f31000.0"));
    }

    @Test
    public void cartItemParcelRoundTrip() {
        CartItem item = new CartItem();
        item.productName = "Cotton Shirt";
        item.price = "850";
        item.quantity = 3;
        item.label = "buyer";
        item.imageUrl = PICTURE;
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel; reading from where writing stopped would find no data.
        parcel.setDataPosition(0);
        CartItem copy = CartItem.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("Cotton Shirt", "850", 3, "buyer", PICTURE),
                Arrays.asList(copy.productName, copy.price, copy.quantity, copy.label, copy.imageUrl));
    }

    @Test
    public void removedRowLeavesTheCartAndTotalsFollow() throws Exception {
        // No login here: rows go straight into the fragment's list and totals are recomputed by
        // hand, so 400 + 800 = 1200 carries no delivery charge.
        CartFragment cart = openCart();
        CartItem kept = new CartItem(), gone = new CartItem(), unknown = new CartItem();
        kept.productName = "Kept";
        kept.price = "400";
        kept.quantity = 1;
        gone.productName = "Gone";
        gone.price = "800";
        gone.quantity = 1;
        unknown.productName = "Unknown";
        cart.cartItems.addAll(List.of(kept, gone));
        cart.adapter.notifyDataSetChanged();
        cart.updateTotals();
        assertSummary(cart, "1200.0", "0.0", "1200.0");

        // A handler for an item that is not in the list only shows a toast, and both rows stay.
        new ResponseHandler(cart.adapter, unknown, 0).onResponse("{}");
        assertEquals("\u09b8\u09b0\u09be\u09a8\u09cb\u09b0 \u099c\u09a8\u09cd\u09af \u09aa\u09a3\u09cd\u09af\u099f\u09bf \u0996\u09c1\u0981\u099c\u09c7 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cart.cartList.getChildCount());
        // Removing Gone leaves 400: under 1000, so delivery 100 and total 500.
        new ResponseHandler(cart.adapter, gone, 0).onResponse("{}");
        assertEquals(List.of(kept), cart.cartItems);
        assertEquals(1, cart.cartList.getChildCount());
        assertSummary(cart, "400.0", "100.0", "500.0");
        // Once the last row is removed, the checkout button hides and the total is 0.
        new ResponseHandler(cart.adapter, kept, 0).onResponse("{}");
        assertEquals(View.GONE, cart.checkoutButton.getVisibility());
        assertEquals(0.0, cart.total, 0.0);
    }
}
