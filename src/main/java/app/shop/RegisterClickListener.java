/*
 * Handles clicks on the registration screen, with the action given at construction choosing the
 * behaviour. Action 0 reads four trimmed fields from RegisterActivity and runs them through checks
 * in order. If all checks pass, it posts the fields as a form to the activity's registerUrl
 * through Volley, handing the reply to ResponseHandler and failures to ErrorCallback. Any other
 * action opens LoginActivity and closes the register activity.
 */
package app.shop;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.belrelia.sbbrand.LoginActivity;
import com.belrelia.sbbrand.RegisterActivity;

import app.callbacks.ErrorCallback;
import network.AppRequestQueue;

import java.util.HashMap;
import java.util.Map;

public final class RegisterClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; 0 selects registration, and every other value selects the
     * switch to login.
     */
    public final int action;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        RegisterActivity registerActivity = this.activity;
        switch (i) {
            case 0:
                // Every field is trimmed first, so input of only spaces counts as empty and the
                // length checks measure text without surrounding blanks; for example "  ab "
                // becomes "ab" and fails the three-character minimum.
                String name = registerActivity.nameInput.getText().toString().trim();
                String email = registerActivity.passwordInput.getText().toString().trim();
                String phone = registerActivity.phoneInput.getText().toString().trim();
                String confirm = registerActivity.confirmPasswordInput.getText().toString().trim();

                // 1. Empty Check
                if (name.isEmpty() || email.isEmpty() || phone.isEmpty() || confirm.isEmpty()) {
                    Toast.makeText(registerActivity,
                            "সব তথ্য পূরণ করুন", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 2. Username Validation (minimum 3 characters)
                if (name.length() < 3) {
                    Toast.makeText(registerActivity,
                            "নাম কমপক্ষে ৩ অক্ষরের হতে হবে", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 3. Phone Validation
                if (!phone.matches("01[0-9]{9}")) {
                    // Reached when the phone is not exactly "01" followed by nine digits;
                    // matches() needs the whole string to fit, so "01712345678" passes while
                    // "0171234567" or "+8801712345678" fail.
                    Toast.makeText(registerActivity,
                            "\u09b8\u09a0\u09bf\u0995 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09a6\u09bf\u09a8 (01 \u09a6\u09bf\u09df\u09c7 \u09b6\u09c1\u09b0\u09c1 \u098f\u09ac\u0982 \u09e7\u09e7 \u09a1\u09bf\u099c\u09bf\u099f)",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // 4. Email Validation (Only common email providers)
                String lowerEmail = email.toLowerCase();
                if (!lowerEmail.endsWith("@gmail.com") &&
                        !lowerEmail.endsWith("@yahoo.com") &&
                        !lowerEmail.endsWith("@hotmail.com") &&
                        !lowerEmail.endsWith("@outlook.com") &&
                        !lowerEmail.endsWith("@live.com")) {
                    Toast.makeText(registerActivity,
                            "সঠিক ইমেইল দিন (gmail, yahoo, hotmail, outlook)", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Password Validation (minimum 4 characters)
                if (confirm.length() < 4) {
                    // Only the value from confirmPasswordInput is length-checked, and that value
                    // is sent as the password; each failed check returns before any request is
                    // built.
                    Toast.makeText(registerActivity,
                            "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u0995\u09ae\u09aa\u0995\u09cd\u09b7\u09c7 \u09ea \u0985\u0995\u09cd\u09b7\u09b0\u09c7\u09b0 \u09b9\u09a4\u09c7 \u09b9\u09ac\u09c7",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // the form goes in the POST body, so the password stays out of the address
                    StringRequest request = new StringRequest(Request.Method.POST, registerActivity.registerUrl,
                            new ResponseHandler(registerActivity, name, 4),
                            new ErrorCallback(6, registerActivity)) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("name", name);
                            params.put("email", email);
                            params.put("phone", phone);
                            params.put("password", confirm);
                            return params;
                        }
                    };

                    // Adding the request to the queue sends it asynchronously; onClick returns at
                    // once, and the outcome arrives later in ResponseHandler or ErrorCallback.
                    AppRequestQueue.get(registerActivity).add(request);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(registerActivity, "URL Encoding Error", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                int i2 = RegisterActivity.DEFAULT_CODE;
                // Opens the login screen, then finishes this activity so that back navigation does
                // not return to the registration form.
                registerActivity.startActivity(new Intent(registerActivity, LoginActivity.class));
                registerActivity.finish();
                break;
        }
    }
}
