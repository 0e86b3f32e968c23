/*
 * Runs the admin jobs through the real screens under Robolectric: dashboard navigation,
 * categories, products, users, orders and slider images. Each is added, changed and removed
 * against the shop server, then checked again from a fresh screen or the home screen. The screens'
 * requests are asynchronous, so results are awaited with waitFor, and picked images come back
 * through the activity-result path as a small generated PNG. Every created name, email, phone and
 * transaction id carries a nanoTime part, so the tests can find their own rows among data left by
 * earlier runs. send and register reach the server through the same Volley queue the app uses.
 */
package com.belrelia.sbbrand;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;

import app.shop.AdminCategory;
import app.shop.Product;
import app.shop.ShopDatabase;
import network.AppRequestQueue;

import com.denzcoskun.imageslider.ImageSlider;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The admin jobs, from the admin login or the dashboard, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest extends ShopTestSupport {
    /**
     * This is the cash-on-delivery endpoint. The online endpoint also takes trx_id and screenshot.
     */
    private static final String CASH = "https://shop.example/store/confirm_order.php";

    // ---- the six jobs ----

    @Test
    public void dashboardCardsOpenTheAdminScreensAndLogOutEndsTheAdminSession() throws Exception {
        AdminActivity admin = adminLogin();
        SharedPreferences prefs = admin.getSharedPreferences("MyAppPrefs", 0);
        assertTrue(prefs.getBoolean("isAdminLoggedIn", false));
        // Parallel to screens: cards[i] must start screens.get(i). The settings card leads to the
        // slider screen and the reports card to the order list.
        int[] cards = {R.id.categoryCard, R.id.productCard, R.id.userCard, R.id.settingsCard, R.id.reportsCard};
        List<Class<?>> screens = asList(AddCategoryActivity.class, AddProductActivity.class, UserListActivity.class,
                ImageSliderActivity.class, OrderListActivity.class);
        for (int i = 0; i < cards.length; i++) {
            admin.findViewById(cards[i]).performClick();
            assertEquals(screens.get(i).getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        }
        admin.findViewById(R.id.logoutCard).performClick();
        // Logout clears the admin flag, starts the login screen and finishes the dashboard.
        assertFalse(prefs.getBoolean("isAdminLoggedIn", false));
        next(admin, LoginActivity.class);
        assertTrue(admin.isFinishing());
    }

    @Test
    public void categoriesAreAddedWithAPictureShownOnTheHomeScreenEditedAndDeleted() throws Exception {
        AddCategoryActivity act = card(R.id.categoryCard, AddCategoryActivity.class);
        // Waits for the first load so the new category lands after the loaded ones.
        assertTrue(waitFor(() -> act.progressBar.getVisibility() == View.GONE));
        String title = "Category " + System.nanoTime(), key = "key" + System.nanoTime();
        act.findViewById(R.id.btnAdd).performClick();
        type(act.dialog, R.id.etCategoryName, title);
        type(act.dialog, R.id.etImageUrl, key);
        act.dialog.findViewById(R.id.btnSelectImage).performClick();
        // Request code 1001 belongs to the category picture picker.
        pick(act, 1001);
        act.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> row(act.categoryList, title) != null));
        assertTrue(texts(row(act.categoryList, title)).contains(key));
        AdminCategory added = act.categories.get(act.categories.size() - 1);
        // The picture is uploaded, and the saved description holds the uploaded file's address
        // rather than the local file.
        assertTrue(added.description, added.description.startsWith("https://media.example/files/category_"));

        MainActivity home = open(MainActivity.class);
        // A fresh home screen lists the new category once its data loads.
        assertTrue(waitFor(() -> texts(home.getWindow().getDecorView()).contains(title)));

        row(act.categoryList, title).findViewById(R.id.action_button_b).performClick();
        // action_button_b opens the edit dialog pre-filled with the saved key.
        assertEquals(key, ((EditText) act.dialog.findViewById(R.id.etImageUrl)).getText().toString());
        type(act.dialog, R.id.etCategoryName, title + " edited");
        act.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> row(act.categoryList, title + " edited") != null));

        row(act.categoryList, title + " edited").findViewById(R.id.action_button_a).performClick();
        // action_button_a asks for confirmation first. The row disappears only after the positive
        // button and the server's answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "Category deleted".equals(ShadowToast.getTextOfLatestToast())
                && act.progressBar.getVisibility() == View.GONE && row(act.categoryList, title + " edited") == null));
    }

    @Test
    public void productsAreAddedWithPickedImagesEditedKeepingTheirImagesAndDeleted() throws Exception {
        AddProductActivity act = card(R.id.productCard, AddProductActivity.class);
        // The list shows once products and categories are loaded. A category must exist for a
        // product to be saved.
        assertTrue(waitFor(() -> act.productList.getVisibility() == View.VISIBLE));
        assertFalse(act.categories.isEmpty());
        String name = "Product " + System.nanoTime();
        act.addButton.performClick();
        type(act.dialog, R.id.etProductName, name);
        type(act.dialog, R.id.etImageUrl, "Soft cotton");
        type(act.dialog, R.id.etProductPrice, "1200");
        // The discount is taken as typed: 999 against a price of 1200 is accepted.
        type(act.dialog, R.id.etProductDiscount, "999");
        // Two picks with request code 1002 add one preview each to imageContainer.
        for (int i = 0; i < 2; i++) {
            act.dialog.findViewById(R.id.btnSelectImages).performClick();
            pick(act, 1002);
        }
        assertEquals(2, act.imageContainer.getChildCount());
        ((ViewGroup) act.imageContainer.getChildAt(1)).getChildAt(1).performClick();
        // The click on the second preview's second child removed that image before saving, so only
        // one image is uploaded.
        act.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> row(act.productList, name) != null));
        // Prices are shown as doubles, hence 1200.0 and 999.0.
        assertTrue(texts(row(act.productList, name)).containsAll(asList("Soft cotton", "Price: ৳1200.0", "Discount: ৳999.0")));
        Product added = product(act, name);
        // With no category chosen, the first loaded category is saved, in the description field.
        assertEquals(act.categories.get(0), added.description);
        assertEquals(1, added.images.size());
        Object kept = added.images.get(0);

        row(act.productList, name).findViewById(R.id.btn_product_edit).performClick();
        // Editing shows the saved image as the only preview. Saving without new picks keeps that
        // same stored image.
        assertEquals(1, act.imageContainer.getChildCount());
        type(act.dialog, R.id.etProductDiscount, "899");
        act.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> row(act.productList, name) != null && texts(row(act.productList, name)).contains("Discount: ৳899.0")));
        assertEquals(asList(kept), product(act, name).images);

        row(act.productList, name).findViewById(R.id.btn_product_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting waits both for the toast and for the product to leave the loaded list.
        assertTrue(waitFor(() -> "Product deleted".equals(ShadowToast.getTextOfLatestToast()) && product(act, name) == null));
        assertNull(row(act.productList, name));
    }

    @Test
    public void usersAreListedSearchedAndDeleted() throws Exception {
        String email = "user" + System.nanoTime() + "@gmail.com";
        // The user is made through the server so the list has a known row.
        register("Admin Seen", email, phone("015"));
        UserListActivity act = card(R.id.userCard, UserListActivity.class);
        assertTrue(waitFor(() -> row(act.userRecyclerView, email) != null));
        // Typing into the search field filters at once, and the email matches only this user.
        act.searchView.u.setText(email);
        assertEquals(1, act.userRecyclerView.getChildCount());
        act.userRecyclerView.getChildAt(0).findViewById(R.id.action_button_a).performClick();
        assertTrue(waitFor(() -> "User deleted".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(row(act.userRecyclerView, email));

        // A fresh list loaded from the server no longer has the user.
        UserListActivity again = open(UserListActivity.class);
        assertTrue(waitFor(() -> again.progressBar.getVisibility() == View.GONE));
        assertNull(row(again.userRecyclerView, email));
    }

    @Test
    public void ordersAreListedWithTheirTrxIdTheirStatusIsChangedAndTheCustomerDialed() throws Exception {
        String trx = "TRX" + System.nanoTime(), phone = phone("017");
        Map<String, String> order = order("Rahim", phone, "Cotton Shirt", "850");
        order.put("payment_method", "bKash");
        order.put("trx_id", trx);
        order.put("screenshot", Base64.getEncoder().encodeToString(png()));
        // Method 1 is POST. The online order carries bKash, the transaction id and a base64 PNG
        // screenshot.
        assertTrue(send(1, "https://shop.example/store/confirm_online_order.php", order).contains("success"));

        OrderListActivity act = card(R.id.reportsCard, OrderListActivity.class);
        assertTrue(waitFor(() -> row(act.orderRecyclerView, "TRX ID: " + trx) != null));
        View row = row(act.orderRecyclerView, "TRX ID: " + trx);
        ((Spinner) row.findViewById(R.id.spn_status)).setSelection(3);
        // Choosing spinner position 3 sends the new status at once. The reloaded list below shows
        // it as Delivered.
        assertTrue(waitFor(() -> "Status Updated!".equals(ShadowToast.getTextOfLatestToast())));
        row.findViewById(R.id.btn_deleteorder).performClick();
        // This button starts the dialer with the order's phone number.
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        // The status survives a reload, so it was saved on the server.
        OrderListActivity again = open(OrderListActivity.class);
        assertTrue(waitFor(() -> row(again.orderRecyclerView, "TRX ID: " + trx) != null));
        assertEquals("Delivered", ((Spinner) row(again.orderRecyclerView, "TRX ID: " + trx).findViewById(R.id.spn_status)).getSelectedItem());
    }

    @Test
    public void sliderImagesAreAddedReplacedAndDeletedAndTheHomeSliderFollows() throws Exception {
        ImageSliderActivity act = card(R.id.settingsCard, ImageSliderActivity.class);
        RecyclerView list = act.findViewById(R.id.imageRecyclerView);
        assertTrue(waitFor(() -> act.progressBar.getVisibility() == View.GONE));
        // before counts the existing slider images, so the new one is expected at that index.
        int before = act.imageList.size();
        act.findViewById(R.id.btnAddImage).performClick();
        // Request code 100 belongs to the slider picker, and the upload adds one row.
        pick(act, 100);
        assertTrue(waitFor(() -> list.getChildCount() == before + 1 && act.progressBar.getVisibility() == View.GONE));
        String added = act.imageList.get(before).imagePath;

        // action_button_b replaces the picture in place: the count stays before + 1 and the path
        // changes.
        list.getChildAt(before).findViewById(R.id.action_button_b).performClick();
        pick(act, 100);
        assertTrue(waitFor(() -> act.imageList.size() == before + 1 && !act.imageList.get(before).imagePath.equals(added)));
        String replaced = act.imageList.get(before).imagePath;
        // The home slider must show exactly before + 1 pictures, including the replacement but not
        // the first upload.
        List<String> home = homeSlider(before + 1);
        assertTrue(home.contains(replaced));
        assertFalse(home.contains(added));

        // action_button_a deletes without a confirmation dialog, and the home slider drops back to
        // before.
        list.getChildAt(before).findViewById(R.id.action_button_a).performClick();
        assertTrue(waitFor(() -> act.imageList.size() == before && act.progressBar.getVisibility() == View.GONE));
        assertFalse(homeSlider(before).contains(replaced));
    }

    // ---- wrong inputs the code checks, one per job ----

    @Test
    public void wrongInputsAreRefused() throws Exception {
        // dashboard: the admin address with a wrong password opens no admin screen
        LoginActivity login = open(LoginActivity.class);
        // The admin address with another password is not taken as the admin pair: no screen starts
        // and the admin flag stays unset.
        login.emailInput.setText("admin@store.example");
        login.passwordInput.setText("wrong");
        login.loginButton.performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.prefs.getBoolean("isAdminLoggedIn", false));

        // categories: an empty title or key is refused and the dialog stays
        AddCategoryActivity cat = open(AddCategoryActivity.class);
        assertTrue(waitFor(() -> cat.progressBar.getVisibility() == View.GONE));
        int categories = cat.categories.size();
        cat.findViewById(R.id.btnAdd).performClick();
        // The second case uses a key of one space, and it is refused too, so blank keys count as
        // empty.
        for (String[] form : new String[][]{{"", "somekey"}, {"Some title", " "}}) {
            type(cat.dialog, R.id.etCategoryName, form[0]);
            type(cat.dialog, R.id.etImageUrl, form[1]);
            // Resetting makes each check see the toast from this click, not from the previous one.
            ShadowToast.reset();
            cat.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals("Title and Key are required", ShadowToast.getTextOfLatestToast());
        }
        // The dialog stays open and no category was added.
        assertTrue(cat.dialog.isShowing());
        assertEquals(categories, cat.categories.size());

        // products: a product without a price is refused
        AddProductActivity prod = open(AddProductActivity.class);
        assertTrue(waitFor(() -> prod.productList.getVisibility() == View.VISIBLE));
        prod.addButton.performClick();
        type(prod.dialog, R.id.etProductName, "No price");
        type(prod.dialog, R.id.etProductDiscount, "10");
        prod.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A missing price is refused before sending, and the dialog stays open.
        assertEquals("Name, price, discount and category are required", ShadowToast.getTextOfLatestToast());
        assertTrue(prod.dialog.isShowing());

        // users: deleting a user another screen already deleted keeps the row
        String email = "gone" + System.nanoTime() + "@gmail.com";
        register("Gone User", email, phone("016"));
        // Both lists load before either delete, so the second still shows the user.
        UserListActivity first = open(UserListActivity.class), second = open(UserListActivity.class);
        assertTrue(waitFor(() -> row(first.userRecyclerView, email) != null && row(second.userRecyclerView, email) != null));
        row(first.userRecyclerView, email).findViewById(R.id.action_button_a).performClick();
        assertTrue(waitFor(() -> row(first.userRecyclerView, email) == null));
        row(second.userRecyclerView, email).findViewById(R.id.action_button_a).performClick();
        // The server's not-found answer leaves the row in the second list.
        assertTrue(waitFor(() -> "User not found".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(row(second.userRecyclerView, email) != null);

        // slider images: a cancelled pick uploads nothing
        ImageSliderActivity slider = open(ImageSliderActivity.class);
        assertTrue(waitFor(() -> slider.progressBar.getVisibility() == View.GONE));
        slider.findViewById(R.id.btnAddImage).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(slider).getNextStartedActivityForResult();
        // A cancelled result starts no upload, so the progress bar stays hidden.
        shadowOf(slider).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, slider.progressBar.getVisibility());
        // orders: an unreadable price is checked in the delivery rule test below
    }

    // ---- rules the jobs rest on ----

    @Test
    public void orderSearchIgnoresCaseOverNamePhoneProductAndSmallOrdersShowDelivery() throws Exception {
        String tag = "Zq" + System.nanoTime(), phone = phone("018");
        // The prices sit on either side of the delivery rule. 999 is shown with 100 added
        // (1099.0), 1000 stays 1000.0, and the unreadable abc counts as 0 plus 100 (100.0).
        send(1, CASH, order("Rahim " + tag, phone("013"), "Shirt", "999"));
        send(1, CASH, order("Karim", phone("014"), "Panjabi " + tag, "1000"));
        send(1, CASH, order("Karim", phone, "Shoe", "abc"));
        OrderListActivity act = open(OrderListActivity.class);
        // Waits for the load and for more than two rows, so the new orders are in the list.
        assertTrue(waitFor(() -> act.progressBar.getVisibility() == View.GONE && act.orderRecyclerView.getChildCount() > 2));
        int all = act.orderRecyclerView.getChildCount();

        // The upper-cased tag matches one order by name and one by product, ignoring case.
        act.searchView.u.setText(tag.toUpperCase());
        assertEquals(2, act.orderRecyclerView.getChildCount());
        assertTrue(texts(act.orderRecyclerView).containsAll(asList("Price: ৳1099.0", "Price: ৳1000.0")));
        // Searching by phone finds the one order placed with that number.
        act.searchView.u.setText(phone);
        assertEquals(1, act.orderRecyclerView.getChildCount());
        assertTrue(texts(act.orderRecyclerView).contains("Price: ৳100.0"));
        act.searchView.u.setText("nobody " + tag);
        assertEquals(0, act.orderRecyclerView.getChildCount());
        // An empty query restores every loaded order.
        act.searchView.u.setText("");
        assertEquals(all, act.orderRecyclerView.getChildCount());
    }

    /** The user list shows the loaded users and the search filters them. */
    @Test
    public void userSearchFiltersTheLoadedUsersByNameEmailOrPhoneIgnoringCase() throws Exception {
        String tag = "Qx" + System.nanoTime(), phone = phone("019");
        // Alpha has the tag in its name and Beta has it lowercased in its email, so one query
        // matches both.
        register("Alpha " + tag, "alpha" + System.nanoTime() + "@gmail.com", phone("019"));
        register("Beta", tag.toLowerCase() + "@yahoo.com", phone);
        UserListActivity act = open(UserListActivity.class);
        assertTrue(waitFor(() -> act.progressBar.getVisibility() == View.GONE));
        int all = act.users.size();
        assertTrue(all >= 2);
        // Before any search, every loaded user has a row.
        assertEquals(all, act.userRecyclerView.getChildCount());

        act.searchView.u.setText(tag.toUpperCase());
        assertEquals(2, act.userRecyclerView.getChildCount());
        // Each phone() call gives a new number, so Alpha's differs from phone and only Beta
        // matches.
        act.searchView.u.setText(phone);
        assertEquals(1, act.userRecyclerView.getChildCount());
        assertTrue(texts(act.userRecyclerView).contains("Beta"));
        act.searchView.u.setText("");
        assertEquals(all, act.userRecyclerView.getChildCount());
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Class<T> type) {
        // Builds, starts and resumes the activity with no intent extras.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Builds the activity the given one started, as the user arrives there. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails if a different screen was started. The intent is passed on, so its extras reach
        // the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static AdminActivity adminLogin() {
        // Types the admin pair into the login form; the click starts the dashboard.
        LoginActivity login = open(LoginActivity.class);
        login.emailInput.setText("admin@store.example");
        login.passwordInput.setText("ADMIN_PASSWORD_PLACEHOLDER");
        login.loginButton.performClick();
        return next(login, AdminActivity.class);
    }

    /** The screen a dashboard card leads to. */
    private static <T extends Activity> T card(int cardId, Class<T> type) {
        // A new dashboard each time, so the next started intent is the card's own.
        AdminActivity admin = open(AdminActivity.class);
        admin.findViewById(cardId).performClick();
        return next(admin, type);
    }

    private static void type(AlertDialog dialog, int id, String text) {
        // Runs pending main-thread work first, so the dialog opened by the previous click has its
        // views before one is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The row of a list that shows the text, or null. */
    private static View row(ViewGroup list, String text) {
        // Searches only laid-out children, so rows scrolled out of view are not found. The first
        // match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Product product(AddProductActivity act, String name) {
        // Matches the exact name and gives null when no loaded product has it.
        for (Product p : act.products) {
            if (p.productName.equals(name)) {
                return p;
            }
        }
        return null;
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a 4x4 RGB PNG in memory.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Answers the picker the screen opened (with this request code) with a picked PNG file. */
    private static void pick(Activity act, int requestCode) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(act).getNextStartedActivityForResult();
        // Fails if the screen opened its picker with another request code.
        assertEquals(requestCode, asked.requestCode);
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), png());
        // The picked file's Uri comes back as the result data with RESULT_OK.
        shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Sends a request through the app's queue, as its screens do, and waits for the answer. */
    private static String send(int method, String url, Map<String, String> params) throws Exception {
        // A one-element array lets the callbacks, which cannot assign a local variable, pass the
        // answer out.
        String[] answer = new String[1];
        AppRequestQueue.get(RuntimeEnvironment.getApplication()).add(new StringRequest(method, url,
                response -> answer[0] = (String) response, error -> answer[0] = "error " + error) {
            @Override
            public Map getParams() {
                // GET callers pass null here and put everything in the address.
                return params;
            }
        });
        assertTrue(waitFor(() -> answer[0] != null));
        return answer[0];
    }

    private static void register(String name, String email, String phone) throws Exception {
        // Name and email are URL-encoded, and the password is fixed at 1234.
        String answer = send(0, "https://api.example/store/register.php?name=" + Uri.encode(name) + "&email="
                + Uri.encode(email) + "&phone=" + phone + "&password=1234", null);
        assertTrue(answer, answer.contains("success"));
    }

    private static String phone(String prefix) {
        // The prefix is followed by 8 zero-padded digits from nanoTime. With prefix 015 and a
        // remainder of 12345 this gives 01500012345: 11 digits starting 01, as the phone rule
        // needs.
        return prefix + String.format("%08d", System.nanoTime() % 100000000);
    }

    /** A cash-on-delivery order as the checkout sends it. */
    private static Map<String, String> order(String name, String phone, String product, String price) {
        // A mutable HashMap, so callers can add or overwrite fields such as payment_method.
        Map<String, String> o = new HashMap<>();
        o.put("name", name);
        o.put("phone", phone);
        o.put("email", "admin.test@gmail.com");
        o.put("address", "Dhaka");
        o.put("product_name", product);
        o.put("price", price);
        o.put("delivery_charge", "0");
        o.put("quantity", "1");
        o.put("payment_method", "Cash on Delivery");
        return o;
    }

    /** The pictures the home slider shows (as many as expected), as the home screen saved them. */
    private static List<String> homeSlider(int expected) throws Exception {
        MainActivity home = open(MainActivity.class);
        ImageSlider slider = home.findViewById(R.id.imageSlider);
        // strip's child count shows when the slider has laid out all the pictures the home load
        // fetched.
        assertTrue(waitFor(() -> slider.strip.getChildCount() == expected));
        List<String> urls = new ArrayList<>();
        try (Cursor c = ShopDatabase.getInstance(home).getReadableDatabase().query("slider", null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                // Column 0 of the slider table is read as the picture address.
                urls.add(c.getString(0));
            }
        }
        return urls;
    }
}
