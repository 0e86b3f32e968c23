/*
 * Volley listener pair for order-status updates that reports success or failure as a short toast
 * on the adapter's OrderListActivity.
 */
package app.shop;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrelia.sbbrand.OrderListActivity;

public final class StatusCallback implements Response.Listener, Response.ErrorListener {
    public final MultiTypeAdapter owner;

    public StatusCallback(MultiTypeAdapter multiTypeAdapter) {
        this.owner = multiTypeAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The adapter's context must be an OrderListActivity or the cast fails; a null error
        // message shows as "Error: null".
        Toast.makeText((OrderListActivity) this.owner.context, "Error: " + volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object obj) {
        MultiTypeAdapter multiTypeAdapter = this.owner;
        // The response body is not inspected, so every successful response shows the same message.
        String str = (String) obj;
        Toast.makeText((OrderListActivity) multiTypeAdapter.context, "Status Updated!", Toast.LENGTH_SHORT).show();
    }
}
