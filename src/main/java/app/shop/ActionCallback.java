/*
 * Handles the server's answer to deleting one user from the admin user list. The reply string is
 * parsed as JSON and its message is toasted first. Only status "success" removes the user, both
 * from the adapter's shown items and from the full list kept in adapter.context, and then redraws
 * the list.
 */
package app.shop;

import android.widget.Toast;

import com.android.volley.Response;

import com.belrelia.sbbrand.UserListActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Answer of DeleteUserRequest: on success the user leaves both the shown list and the loaded one.
 */
public final class ActionCallback implements Response.Listener {
    public final MultiTypeAdapter adapter;
    public final UserItem user;

    public ActionCallback(MultiTypeAdapter adapter, UserItem user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onResponse(Object response) {
        UserListActivity activity = (UserListActivity) this.adapter.userContext;
        try {
            JSONObject result = new JSONObject((String) response);
            Toast.makeText(activity, result.optString("message"), Toast.LENGTH_SHORT).show();
            // getString throws when status is missing, which lands in the catch and shows "Parsing
            // error". A missing message has already been toasted as empty text by optString.
            if (result.getString("status").equals("success")) {
                this.adapter.items.remove(this.user);
                ((ArrayList) this.adapter.context).remove(this.user);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Parsing error", Toast.LENGTH_SHORT).show();
        }
    }
}
