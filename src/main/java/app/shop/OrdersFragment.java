/*
 * Shows the logged-in user's own orders. onCreateView builds the view and wires an OrderAdapter
 * (mode 1) to the shared orders list. When an email is stored, it sends a GET to
 * get_user_orders.php with this fragment as listener. The reply rebuilds orders in place, taking
 * each product's image from local preferences, then redraws the list and toggles the empty
 * message.
 */
package app.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.belrelia.sbbrand.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import network.AppRequestQueue;

/**
 * The logged-in user's orders with their delivery status; this fragment is the load request's listener.
 */
public class OrdersFragment extends Fragment implements Response.Listener, Response.ErrorListener {
    /**
     * The adapter is given this same list, so clearing and filling it here is what the list shows
     * after notifyDataSetChanged.
     */
    public final ArrayList orders = new ArrayList();
    public OrderAdapter adapter;
    public RecyclerView ordersList;
    public ProgressBar progressBar;
    public TextView emptyText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        this.ordersList = view.findViewById(R.id.orders_list);
        this.progressBar = view.findViewById(R.id.orders_progress);
        this.emptyText = view.findViewById(R.id.orders_empty);
        Context context = getContext();
        OrderAdapter orderAdapter = new OrderAdapter(1);
        // onResponse and onErrorResponse read the context from the adapter, so they depend on this
        // assignment having run in onCreateView.
        orderAdapter.context = context;
        orderAdapter.items = this.orders;
        this.adapter = orderAdapter;
        this.ordersList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.ordersList.setAdapter(orderAdapter);
        String email = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_email", "");
        // Without a stored email no request is sent; the progress bar stays hidden and the empty
        // text asks the user to log in.
        if (email.isEmpty()) {
            this.emptyText.setText("অর্ডার দেখতে লগইন করুন");
            this.emptyText.setVisibility(View.VISIBLE);
            return view;
        }
        this.progressBar.setVisibility(View.VISIBLE);
        String url = "https://shop.example/store/get_user_orders.php?email=" + Uri.encode(email);
        AppRequestQueue.get(context).add(new StringRequest(Request.Method.GET, url, this, this));
        return view;
    }

    @Override
    public final void onResponse(Object response) {
        Context context = this.adapter.context;
        SharedPreferences images = context.getSharedPreferences("ProductImages", Context.MODE_PRIVATE);
        this.progressBar.setVisibility(View.GONE);
        // Cleared before parsing. If the reply breaks partway, the orders read so far stay and are
        // still shown, because the notify and the empty check run after the catch.
        this.orders.clear();
        try {
            JSONArray array = new JSONObject((String) response).getJSONArray("orders");
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                OrderItem order = new OrderItem();
                order.id = json.getString("id");
                order.productName = json.getString("product_name");
                order.price = json.getString("price");
                order.quantity = json.getString("quantity");
                order.paymentMethod = json.getString("payment_method");
                order.deliveryStatus = json.getString("delivery_status");
                order.createdAt = json.getString("created_at");
                // The picture comes from local prefs keyed image_ plus the product name, e.g.
                // image_Shirt. An order whose product has no stored key gets an empty string.
                order.image = images.getString("image_" + order.productName, "");
                this.orders.add(order);
            }
        } catch (Exception e) {
            Toast.makeText(context, "Parsing error", Toast.LENGTH_SHORT).show();
        }
        this.adapter.notifyDataSetChanged();
        // 0 and 8 are View.VISIBLE and View.GONE, so the empty text shows only when no order was
        // read.
        this.emptyText.setVisibility(this.orders.isEmpty() ? 0 : 8);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.progressBar.setVisibility(View.GONE);
        this.emptyText.setVisibility(View.VISIBLE);
        Toast.makeText(this.adapter.context, "অর্ডার লোড করা যায়নি", Toast.LENGTH_SHORT).show();
    }
}
