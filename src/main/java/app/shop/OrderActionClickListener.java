/*
 * Handles a tap on a row button of one of two lists, chosen by a kind fixed at construction. Kind
 * 0 reads the stored user email and sends a GET to cancel_order.php for that order. The reply
 * comes back to this same object, which on a success status marks the item Cancelled and redraws
 * only its row. Any other kind sends a DeleteUserRequest for the user item, and ActionCallback and
 * ErrorCallback take its outcome, so the response methods here serve only kind 0.
 */
package app.shop;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import network.AppRequestQueue;

import org.json.JSONObject;

/**
 * Kind 0: a user's order row cancels that (processing) order on the server; this object is also
 * the request's listener. Kind 1: the admin user list deletes a user.
 */
public final class OrderActionClickListener implements View.OnClickListener, Response.Listener, Response.ErrorListener {
    /**
     * Held as Object and cast by kind: an OrderAdapter with an OrderItem for kind 0, a
     * MultiTypeAdapter with a UserItem otherwise. A mismatched pair fails with ClassCastException
     * at the tap.
     */
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public OrderActionClickListener(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Context context = ((OrderAdapter) this.adapter).context;
                // A missing email falls back to the empty string, which is still sent as the email
                // parameter.
                String email = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_email", "");
                // Both values go through Uri.encode, so an id or email containing & or spaces
                // cannot break the query.
                String url = "https://shop.example/store/cancel_order.php?id=" + Uri.encode(((OrderItem) this.item).id)
                        + "&email=" + Uri.encode(email);
                AppRequestQueue.get(context).add(new StringRequest(Request.Method.GET, url, this, this));
                return;
            default:
                MultiTypeAdapter userAdapter = (MultiTypeAdapter) this.adapter;
                UserItem user = (UserItem) this.item;
                AppRequestQueue.get((Context) userAdapter.userContext)
                        .add(new DeleteUserRequest(new ActionCallback(userAdapter, user), new ErrorCallback(userAdapter), user.userId));
                return;
        }
    }

    @Override
    public final void onResponse(Object response) {
        OrderAdapter orderAdapter = (OrderAdapter) this.adapter;
        try {
            JSONObject result = new JSONObject((String) response);
            // The row is changed locally instead of reloading the list, so position must still be
            // the item's index when the reply arrives.
            if ("success".equals(result.optString("status"))) {
                ((OrderItem) this.item).deliveryStatus = "Cancelled";
                orderAdapter.notifyItemChanged(this.position);
                Toast.makeText(orderAdapter.context, "অর্ডার বাতিল করা হয়েছে", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(orderAdapter.context, result.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(orderAdapter.context, "Parsing error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(((OrderAdapter) this.adapter).context, "অর্ডার বাতিল করা যায়নি", Toast.LENGTH_SHORT).show();
    }
}
