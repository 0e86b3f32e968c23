/*
 * Handles the login screen's buttons by mode: 0 logs in, 1 opens registration and closes login,
 * and anything else opens the forgotten-password screen while keeping login in the back stack. A
 * login click runs its checks in a fixed order and stops at the first failure with a toast. A
 * fixed admin pair skips the network and opens AdminActivity directly. Other users are posted to
 * loginUrl, and the reply goes to LoginResponseListener.
 */
package app.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.belrelia.sbbrand.AdminActivity;
import com.belrelia.sbbrand.ForgotPasswordActivity;
import com.belrelia.sbbrand.LoginActivity;
import com.belrelia.sbbrand.RegisterActivity;

import java.util.Map;

import network.AppRequestQueue;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity act = this.activity;
        switch (mode) {
            case 0:
                String email = act.emailInput.getText().toString().trim();
                // Both values are trimmed, so spaces around the password are dropped before the
                // length check and before sending.
                String pass = act.passwordInput.getText().toString().trim();

                if (email.isEmpty() || pass.isEmpty()) {
                    Toast.makeText(act, "\u0987\u09ae\u09c7\u0987\u09b2 \u098f\u09ac\u0982 \u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09b2\u09bf\u0996\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The admin check runs before the domain check, so the admin address need not end
                // in a listed domain. The address is compared case-insensitively, but the password
                // exactly.
                if (email.equalsIgnoreCase("admin@store.example") && pass.equals("ADMIN_PASSWORD_PLACEHOLDER")) {
                    SharedPreferences.Editor editor = act.prefs.edit();
                    // This flag is separate from the isLoggedIn key that LoginResponseListener
                    // sets for ordinary users.
                    editor.putBoolean("isAdminLoggedIn", true);
                    editor.apply();
                    Toast.makeText(act, "Admin Login Successful!", Toast.LENGTH_SHORT).show();
                    act.startActivity(new Intent(act, AdminActivity.class));
                    act.finish();
                    return;
                }
                if (!(email.toLowerCase().endsWith("@gmail.com") || email.toLowerCase().endsWith("@yahoo.com") || email.toLowerCase().endsWith("@hotmail.com") || email.toLowerCase().endsWith("@outlook.com") || email.toLowerCase().endsWith("@live.com"))) {
                    Toast.makeText(act, "\u09b8\u09a0\u09bf\u0995 \u0987\u09ae\u09c7\u0987\u09b2 \u09a6\u09bf\u09a8 (gmail, yahoo, hotmail, outlook)", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With trimmed input, "abc" (3 characters) is refused and "abcd" is the shortest
                // accepted.
                if (pass.length() < 4) {
                    Toast.makeText(act, "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u0995\u09ae\u09aa\u0995\u09cd\u09b7\u09c7 \u09ea \u0985\u0995\u09cd\u09b7\u09b0\u09c7\u09b0 \u09b9\u09a4\u09c7 \u09b9\u09ac\u09c7", Toast.LENGTH_SHORT).show();
                    return;
                }

                // login এর জন্য POST request: ইমেইল ও পাসওয়ার্ড বডিতে যায়, URL-এ নয়
                try {
                    // One LoginResponseListener takes the success slot and another the error slot,
                    // since the class implements both callbacks.
                    StringRequest request = new StringRequest(
                        Request.Method.POST,
                        act.loginUrl,
                        new LoginResponseListener(act),
                        new LoginResponseListener(act)
                    ) {
                        @Override
                        public final Map getParams() {
                            ParamMap params = new ParamMap();
                            params.put("email", email);
                            params.put("password", pass);
                            return params;
                        }
                    };
                    AppRequestQueue.get(act).add(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(act, "URL Encoding Error", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                act.startActivity(new Intent(act, RegisterActivity.class));
                act.finish();
                break;
            default:
                act.startActivity(new Intent(act, ForgotPasswordActivity.class));
                break;
        }
    }
}
