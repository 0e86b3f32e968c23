/*
 * Turns the login server's reply into a session. On a success status it stores the returned user
 * details in the activity's preferences, opens MainActivity and closes the login screen. Otherwise
 * it shows the server's message. Network failures are logged and shown as a long toast.
 */
package app.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrelia.sbbrand.LoginActivity;
import com.belrelia.sbbrand.MainActivity;

import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener, Response.ErrorListener {
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            JSONObject jsonResponse = new JSONObject(responseStr);
            String status = jsonResponse.getString("status");
            if (status.equals("success")) {
                // The success toast appears before the user object is read. A reply missing name,
                // email, phone or created_at still shows it and then the parse error toast.
                // Nothing is stored in that case, because the editor is opened only after all four
                // reads.
                Toast.makeText(this.activity, "\u09b2\u0997\u0987\u09a8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7!", Toast.LENGTH_SHORT).show();
                JSONObject user = jsonResponse.getJSONObject("user");
                String userName = user.getString("name");
                String userEmail = user.getString("email");
                String userPhone = user.getString("phone");
                String createdAt = user.getString("created_at");
                SharedPreferences.Editor editor = this.activity.prefs.edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("user_name", userName);
                editor.putString("user_email", userEmail);
                editor.putString("user_phone", userPhone);
                editor.putString("user_created_at", createdAt);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the MainActivity started next can read these values.
                editor.apply();
                LoginActivity loginActivity = this.activity;
                loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                this.activity.finish();
            } else {
                Toast.makeText(this.activity, jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("JSON_PARSE_ERROR", e.getMessage(), e);
            Toast.makeText(
                    this.activity,
                    "\u09aa\u09be\u09b8\u09bf\u0982 \u09b8\u09ae\u09b8\u09cd\u09af\u09be: " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEY_ERROR", "Volley error: " + error.toString());
        Toast.makeText(this.activity, "Volley error: " + error.toString(), Toast.LENGTH_LONG).show();
    }
}
