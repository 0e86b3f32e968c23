/*
 * Handles the reply of the user list request for UserListActivity. On success it parses a JSON
 * array of user objects into the activity's users list, copies the entries into the adapter's
 * items and refreshes the adapter. A network failure shows a short toast, and both the success and
 * failure paths hide the progress bar at the end.
 */
package app.shop;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrelia.sbbrand.UserListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserListResponseHandler implements Response.Listener, Response.ErrorListener {

    public final UserListActivity activity;

    public UserListResponseHandler(UserListActivity userListActivity) {
        this.activity = userListActivity;
    }

    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        UserListActivity userListActivity = this.activity;
        ArrayList arrayList = userListActivity.users;
        try {
            // The body is parsed before anything is cleared, so a body that is not a JSON array
            // leaves both lists as they were.
            JSONArray jSONArray = new JSONArray(str);
            arrayList.clear();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // getString throws JSONException when a key is missing. If the third object lacks
                // email, users keeps only the first two new entries while the adapter still shows
                // the old list.
                String string = jSONObject.getString("id");
                String string2 = jSONObject.getString("name");
                String string3 = jSONObject.getString("email");
                String string4 = jSONObject.getString("phone");
                String string5 = jSONObject.getString("created_at");
                UserItem userItem = new UserItem();
                userItem.userId = string;
                userItem.userName = string2;
                userItem.userEmail = string3;
                userItem.userPhone = string4;
                userItem.createdAt = string5;
                arrayList.add(userItem);
            }
            ((ArrayList) userListActivity.userAdapter.items).clear();
            ((ArrayList) userListActivity.userAdapter.items).addAll(arrayList);
            userListActivity.userAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Parsing error", Toast.LENGTH_SHORT).show();
        }
        // This runs after the success path and after the parse-error path.
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        int defaultCode = UserListActivity.DEFAULT_CODE;
        // Any VolleyError, including an error status from the server, takes this path and leaves
        // the list unchanged.
        Toast.makeText(this.activity, "Network error", Toast.LENGTH_SHORT).show();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
