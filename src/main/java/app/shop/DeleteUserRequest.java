package app.shop;

import Q1.ActionCallback;
import S.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one parameter, id, to the fixed delete endpoint.
 */
public final class DeleteUserRequest extends I0.i_2 {
    public final String userId;

    public DeleteUserRequest(ActionCallback successListener, ErrorCallback errorListener, String userId) {
        super(1, "https://shop.example/admin/delete_user.php", successListener, errorListener);
        this.userId = userId;
    }

    @Override
    public final Map h() {
        HashMap params = new HashMap();
        params.put("id", userId);
        return params;
    }
}
