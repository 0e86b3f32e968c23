/*
 * Turns the admin order-list reply into OrderInfo objects for OrderListActivity. The orders array
 * is read entry by entry, and each object is added to both activity lists. The adapter is then
 * told the whole data set changed. The progress bar is hidden first, on both success and network
 * error.
 */
package app.shop;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrelia.sbbrand.OrderListActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the shown list (orders) and the full list the search reads (filteredOrders).
 */
public final class OrderListResponseListener implements Response.Listener, Response.ErrorListener {
    public final OrderListActivity activity;

    public OrderListResponseListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        OrderListActivity act = this.activity;
        act.progressBar.setVisibility(View.GONE);
        try {
            JSONArray list = new JSONObject((String) response).getJSONArray("orders");
            // Both lists are emptied before parsing. A reply that fails partway therefore leaves
            // only the orders read before the bad entry, and the adapter is not notified of them.
            act.orders.clear();
            act.filteredOrders.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                OrderInfo order = new OrderInfo();
                order.orderId = o.getString("id");
                order.productName = o.getString("product_name");
                order.price = o.getString("price");
                order.quantity = o.getString("quantity");
                order.total = o.getString("price");
                order.paymentMethod = o.getString("payment_method");
                // A missing trx_id becomes the literal text NULL and a missing screenshot the
                // empty string. Every other field uses getString, so its absence ends parsing.
                order.trxId = o.optString("trx_id", "NULL");
                order.imagePath = o.optString("screenshot");
                order.address = o.getString("address");
                order.phone = o.getString("phone");
                order.status = o.getString("delivery_status");
                order.title = o.getString("name");
                order.subtitle = order.phone;
                order.detail = order.productName;
                act.orders.add(order);
                act.filteredOrders.add(order);
            }
            act.orderAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(act, "Parsing error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Network error", Toast.LENGTH_SHORT).show();
    }
}
