/*
 * Admin screen that lists every order. onCreate sets up a MultiTypeAdapter in mode 1 over the
 * orders list, shows the progress bar and sends a Volley GET request to ordersUrl. One
 * OrderListResponseListener takes the response and another takes the error, and each is given this
 * activity. Search queries go to a CategoryItemHandler with code 18.
 */
package com.belrelia.sbbrand;

import network.CategoryItemHandler;

import app.shop.MultiTypeAdapter;
import app.shop.OrderListResponseListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import base.BaseActivity;
import network.AppRequestQueue;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {
    public RecyclerView orderRecyclerView;
    public MultiTypeAdapter orderAdapter;
    public ArrayList orders, filteredOrders;
    public SearchView searchView;

    public ProgressBar progressBar;

    // URL for fetching all orders (for the admin)
    public final String ordersUrl = "https://api.example/store/admin/get_orders.php";
    // URL the adapter uses for updating an order's status
    public final String updateStatusUrl = "https://api.example/store/admin/update_order_status.php";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        orderRecyclerView = findViewById(R.id.orderRecyclerView);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchView = findViewById(R.id.searchView);
        progressBar = findViewById(R.id.progressBar);



        orders = new ArrayList();
        filteredOrders = new ArrayList();

        orderAdapter = new MultiTypeAdapter(1);
        orderAdapter.context = this;
        // The adapter shares the orders list object itself, so whatever later fills orders is what
        // the adapter shows once it is notified.
        orderAdapter.items = orders;
        // Here userContext carries a URL, while UserListActivity puts the activity itself in this
        // field.
        orderAdapter.userContext = updateStatusUrl; // Pass URL for adapter's update function
        orderRecyclerView.setAdapter(orderAdapter);

        progressBar.setVisibility(View.VISIBLE);
        orders.clear(); // Clear any stale data before fetching

        // Fetch orders from the backend
        StringRequest request = new StringRequest(
                Request.Method.GET,
                ordersUrl,
                new OrderListResponseListener(this),
                new OrderListResponseListener(this)
        );

        // The request runs asynchronously, so onCreate returns with the progress bar visible and
        // the list empty until a listener handles the reply.
        AppRequestQueue.get(this).add(request);

        searchView.setOnQueryTextListener(new CategoryItemHandler(18, this));
    }
}
