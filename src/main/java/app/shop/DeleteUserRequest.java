/*
 * Sends a POST (method 1) to a fixed admin endpoint to delete one user, with the ID in the form
 * field id. The reply reaches the given listeners as a string.
 */
package app.shop;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class DeleteUserRequest extends StringRequest {
    public final String userId;

    public DeleteUserRequest(ActionCallback successListener, ErrorCallback errorListener, String userId) {
        super(1, "https://shop.example/admin/delete_user.php", successListener, errorListener);
        this.userId = userId;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        // Volley reads this map to build the form-encoded POST body.
        params.put("id", userId);
        return params;
    }
}
