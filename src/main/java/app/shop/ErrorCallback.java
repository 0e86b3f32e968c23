/*
 * Shows a failed delete-user request as a toast on the user list screen, which the adapter keeps
 * in userContext. No list data is touched.
 */
package app.shop;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrelia.sbbrand.UserListActivity;

/**
 * Error of DeleteUserRequest: the list stays as it is.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final MultiTypeAdapter adapter;

    public ErrorCallback(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // If getMessage returns null, the text reads "Server error: null".
        Toast.makeText((UserListActivity) this.adapter.userContext, "Server error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
