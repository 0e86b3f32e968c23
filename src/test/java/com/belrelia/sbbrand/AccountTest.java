/*
 * Drives the account screens end to end under Robolectric. The tests type into the real fields and
 * click the buttons, then read the outcome from toasts, the MyAppPrefs SharedPreferences, the next
 * started activity and the server's access log. Server answers arrive asynchronously, so checks
 * that depend on them go through waitFor, while local input checks toast on the click itself.
 * Emails carry a nanoTime suffix so runs against the same server never collide. serverUser creates
 * accounts directly, so the login and forgot-password tests do not depend on the register screen.
 */
package com.belrelia.sbbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import backend.ShopServer;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register, log in (customer and admin), forgot password, profile and policies. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ShopTestSupport {
    // the toasts as the code writes them
    private static final String FILL_ALL = "সব তথ্য পূরণ করুন";
    /**
     * Compared character for character with the app's toasts. PHONE serves both phone cases below,
     * and PASSWORD serves both the register and login checks.
     */
    private static final String PHONE = "\u09b8\u09a0\u09bf\u0995 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09a6\u09bf\u09a8 (01 \u09a6\u09bf\u09df\u09c7 \u09b6\u09c1\u09b0\u09c1 \u098f\u09ac\u0982 \u09e7\u09e7 \u09a1\u09bf\u099c\u09bf\u099f)";
    private static final String PASSWORD = "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u0995\u09ae\u09aa\u0995\u09cd\u09b7\u09c7 \u09ea \u0985\u0995\u09cd\u09b7\u09b0\u09c7\u09b0 \u09b9\u09a4\u09c7 \u09b9\u09ac\u09c7";

    // ---- the four jobs ----

    @Test
    public void registerFromProfileOpensLoginAndRefusesTheSameEmailTwice() throws Exception {
        String email = unique("reg") + "@gmail.com";
        RegisterActivity form = next(profileTap(R.id.registerButton), RegisterActivity.class);
        // The log size before the click marks where this job's requests start.
        int sent = ShopServer.accessLog().size();
        fillRegister(form, "Karim", "01712345678", email, "pass1");
        click(form, R.id.registerButton);
        assertTrue(waitFor(form::isFinishing));
        // The register request may carry the password in its body, but not in any logged address.
        assertNoPasswordInAddresses(sent);
        assertEquals("Karim", prefs().getString("user_name", null));
        // A successful registration opens the login screen next.
        next(form, LoginActivity.class);

        // A fresh form with the same email gets the server's refusal toast and stays open.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillRegister(again, "Karim", "01712345678", email, "pass1");
        click(again, R.id.registerButton);
        assertTrue(waitFor(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
    }

    @Test
    public void loginFromProfileStoresTheUserAndTheAdminPairOpensAdmin() throws Exception {
        String email = unique("login") + "@yahoo.com";
        // The account is made with phone 01712345678, which the stored user_phone must match after
        // login.
        serverUser("Rahima", email, "secret");
        LoginActivity login = next(profileTap(R.id.loginButton), LoginActivity.class);
        typeIn(login, R.id.emailInput, email);
        typeIn(login, R.id.passwordInput, "secret");
        int sent = ShopServer.accessLog().size();
        click(login, R.id.loginButton);
        assertTrue(waitFor(login::isFinishing));
        assertNoPasswordInAddresses(sent);
        next(login, MainActivity.class);
        SharedPreferences p = prefs();
        assertTrue(p.getBoolean("isLoggedIn", false));
        assertEquals("Rahima", p.getString("user_name", null));
        assertEquals(email, p.getString("user_email", null));
        assertEquals("01712345678", p.getString("user_phone", null));
        // Only the presence of user_created_at is checked, since its value varies.
        assertFalse(p.getString("user_created_at", "").isEmpty());

        LoginActivity admin = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeIn(admin, R.id.emailInput, "admin@store.example");
        typeIn(admin, R.id.passwordInput, "ADMIN_PASSWORD_PLACEHOLDER");
        click(admin, R.id.loginButton);
        // The admin pair is recognised on the click itself: the admin screen is already started
        // without waiting for any answer.
        assertEquals(AdminActivity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        assertTrue(p.getBoolean("isAdminLoggedIn", false));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatThenLogsIn() throws Exception {
        String email = unique("forgot") + "@outlook.com";
        serverUser("Jamal", email, "oldpass");
        LoginActivity login = next(profileTap(R.id.loginButton), LoginActivity.class);
        click(login, R.id.forgotPasswordLink);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        typeIn(forgot, R.id.emailInput, email);
        typeIn(forgot, R.id.passwordInput, "newpass");
        int sent = ShopServer.accessLog().size();
        click(forgot, R.id.resetButton);
        assertTrue(waitFor(forgot::isFinishing));
        // The screen finishes only on status success, and the latest toast is then the server's
        // message.
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertNoPasswordInAddresses(sent);

        // The earlier login screen is still alive under the closed reset screen, so the same
        // instance logs in with the new password.
        typeIn(login, R.id.emailInput, email);
        typeIn(login, R.id.passwordInput, "newpass");
        click(login, R.id.loginButton);
        assertTrue(waitFor(login::isFinishing));
        next(login, MainActivity.class);
        assertEquals(email, prefs().getString("user_email", null));
    }

    @Test
    public void profileShowsTheUserLogsOutAndOpensEachPolicy() throws Exception {
        loggedInAs("Nasrin", "nasrin@gmail.com");
        MainActivity main = profile();
        View user = main.findViewById(R.id.userLayout);
        assertTrue(texts(user).contains("Nasrin"));
        assertTrue(texts(user).contains("ইমেইল: nasrin@gmail.com"));
        assertTrue(texts(user).contains("মোবাইল: 01712345678"));
        // For a logged-in user the guest layout is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.guestLayout).getVisibility());

        click(main, R.id.logoutButton);
        // Logging out clears the flag and the stored name and swaps the two layouts in place,
        // without rebuilding the screen.
        assertFalse(prefs().getBoolean("isLoggedIn", false));
        assertNull(prefs().getString("user_name", null));
        assertEquals(View.GONE, user.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.guestLayout).getVisibility());
        // The guest layout's register button works right after logout.
        click(main, R.id.registerButton);
        next(main, RegisterActivity.class);

        // The three arrays run in parallel: ids[i] must open the policy screen with types[i] as
        // policy_type and titles[i] as its title.
        int[] ids = {R.id.privacyPolicy, R.id.returnPolicy, R.id.refundPolicy, R.id.aboutApp, R.id.aboutDeveloper};
        String[] types = {"privacy", "return", "refund", "about", "developer"};
        String[] titles = {"প্রাইভেসি পলিসি", "রিটার্ন পলিসি", "রিফান্ড পলিসি", "Demo Shop অ্যাপ সম্পর্কে", "অ্যাপ ডেভেলপার"};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            PolicyActivity policy = next(main, PolicyActivity.class);
            assertEquals(types[i], policy.getIntent().getStringExtra("policy_type"));
            assertEquals(titles[i], policy.titleView.getText().toString());
            // A body longer than 50 characters shows that a text was filled in for each type.
            assertTrue(policy.bodyView.getText().length() > 50);
        }
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void registerRefusesEachWrongFieldBeforeSending() throws Exception {
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String email = unique("bad") + "@gmail.com";
        // One case per rule, each changing a single field of an otherwise valid form, with the
        // expected toast in the last column. The two phone cases are 10 digits, and 11 digits that
        // do not start with 01.
        String[][] cases = {
                {"Karim", "", email, "pass1", FILL_ALL},
                {"Ka", "01712345678", email, "pass1", "নাম কমপক্ষে ৩ অক্ষরের হতে হবে"},
                {"Karim", "0171234567", email, "pass1", PHONE},
                {"Karim", "02712345678", email, "pass1", PHONE},
                {"Karim", "01712345678", unique("bad") + "@mail.example", "pass1", "সঠিক ইমেইল দিন (gmail, yahoo, hotmail, outlook)"},
                {"Karim", "01712345678", email, "abc", PASSWORD}};
        // The same form is reused, so each case overwrites all four fields before the click.
        for (String[] c : cases) {
            fillRegister(form, c[0], c[1], c[2], c[3]);
            click(form, R.id.registerButton);
            // Local checks toast synchronously on the click, before any request is made.
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // The short wait gives any stray request time to finish the form.
        Thread.sleep(300);
        assertFalse(form.isFinishing());
        // nothing was sent: the email is still free on the server
        assertTrue(serverUser("Karim", email, "pass1").contains("success"));
    }

    @Test
    public void loginRefusesWrongInputAndAWrongPassword() throws Exception {
        String email = unique("wrong") + "@hotmail.com";
        serverUser("Sumon", email, "right");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty password, an email outside the four accepted domains, and a 3-character
        // password are each refused before sending.
        String[][] cases = {
                {email, "", "\u0987\u09ae\u09c7\u0987\u09b2 \u098f\u09ac\u0982 \u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09b2\u09bf\u0996\u09c1\u09a8"},
                {unique("x") + "@mail.example", "right", "সঠিক ইমেইল দিন (gmail, yahoo, hotmail, outlook)"},
                {email, "abc", PASSWORD}};
        for (String[] c : cases) {
            typeIn(login, R.id.emailInput, c[0]);
            typeIn(login, R.id.passwordInput, c[1]);
            click(login, R.id.loginButton);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The email field still holds the last case's valid address, so only the password changes
        // here.
        typeIn(login, R.id.passwordInput, "wrong");
        click(login, R.id.loginButton);
        // A wrong password passes the local checks and is refused by the server.
        assertTrue(waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("isLoggedIn", false));
        // No screen is started on refusal.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordRefusesWrongInputAndAnUnknownEmail() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        typeIn(forgot, R.id.emailInput, "");
        typeIn(forgot, R.id.passwordInput, "newpass");
        click(forgot, R.id.resetButton);
        // An empty email gets the same fill-all toast as the register form.
        assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
        typeIn(forgot, R.id.emailInput, unique("nobody") + "@gmail.com");
        typeIn(forgot, R.id.passwordInput, "abc");
        click(forgot, R.id.resetButton);
        // The length rule is checked before the server is asked, even for an email with no
        // account.
        assertEquals("পাসওয়ার্ড কমপক্ষে ৪ অক্ষরের হতে হবে", ShadowToast.getTextOfLatestToast());
        typeIn(forgot, R.id.passwordInput, "newpass");
        click(forgot, R.id.resetButton);
        // Only with a valid password does the unknown email reach the server, which answers with
        // the no-account message.
        assertTrue(waitFor(() -> "No account with this email".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(forgot.isFinishing());
    }

    // ---- helpers ----

    /** The launcher with its bottom bar's profile item tapped once the home data is in. */
    private static MainActivity profile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar becomes visible only once the home data has loaded (UiThreadTask), and
        // the profile item is tapped after that.
        assertTrue(waitFor(() -> main.bottomNavigation.getVisibility() == View.VISIBLE));
        click(main, R.id.nav_profile);
        return main;
    }

    /**
     * The login and register buttons live on the profile tab, so that tab is opened first.
     */
    private static MainActivity profileTap(int button) throws Exception {
        MainActivity main = profile();
        click(main, button);
        return main;
    }

    /**
     * Fails if a different screen was started. The captured intent is passed on, so extras such as
     * policy_type reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The register form's fields as the code reads them: passwordInput is the email. */
    private static void fillRegister(Activity form, String name, String phone, String email, String password) {
        typeIn(form, R.id.nameInput, name);
        typeIn(form, R.id.phoneInput, phone);
        typeIn(form, R.id.passwordInput, email);
        typeIn(form, R.id.confirmPasswordInput, password);
    }

    /** A user made on the server directly (the register job has its own test). */
    private static String serverUser(String name, String email, String password) throws Exception {
        // Puts the password in the query string of a direct request, so it is called before an
        // access-log mark, never between a mark and its check. Name and email go in unencoded, so
        // they must stay free of spaces and &.
        try (InputStream in = new URL("https://api.example/store/register.php?name=" + name + "&email=" + email
                + "&phone=01712345678&password=" + password).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The addresses the app asked for since the mark, as the server's access log keeps them, hold no password. */
    private static void assertNoPasswordInAddresses(int mark) {
        List<String> log = ShopServer.accessLog();
        // Joins the entries after the mark into one string and searches it for password=, so any
        // parameter whose name ends in password also counts.
        assertFalse(log.subList(mark, log.size()).toString().contains("password="));
    }

    private static void typeIn(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The file name must match the one the app uses.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPrefs", 0);
    }

    private static String unique(String prefix) {
        // The nanoTime suffix keeps emails unique across tests and across runs against the same
        // server.
        return prefix + System.nanoTime();
    }
}
