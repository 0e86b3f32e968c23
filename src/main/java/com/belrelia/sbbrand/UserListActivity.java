/*
 * Admin screen that lists users. onCreate sets up a MultiTypeAdapter in mode 5 and starts a Volley
 * GET request to usersUrl, with a UserListResponseHandler for the response and another for the
 * error. Search queries go to a CategoryItemHandler with code 19. The adapter holds two lists:
 * users, the full set, and a separate list that is actually shown.
 */
package com.belrelia.sbbrand;

import network.CategoryItemHandler;

import app.shop.MultiTypeAdapter;
import app.shop.UserListResponseHandler;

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

public class UserListActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public RecyclerView userRecyclerView;
    public MultiTypeAdapter userAdapter;
    public final ArrayList users = new ArrayList();
    public SearchView searchView;
    public ProgressBar progressBar;

    public final String usersUrl = "https://api.example/store/admin/get_users.php";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);

        userRecyclerView = findViewById(R.id.userRecyclerView);
        searchView = findViewById(R.id.searchUserView);

        progressBar = findViewById(R.id.progressBar);

        // Initialize adapter with data and context
        userAdapter = new MultiTypeAdapter(5);
        // Unlike OrderListActivity, userContext holds the activity here and context holds the
        // users list.
        userAdapter.userContext = this;
        userAdapter.items = new ArrayList(); // the shown list; filter searches the loaded users
        userAdapter.context = users;

        userRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userRecyclerView.setAdapter(userAdapter);

        // Show loading indicator before starting the request
        progressBar.setVisibility(View.VISIBLE);


        // The progress bar is already visible when the request is queued and stays visible after
        // onCreate returns, because the call completes asynchronously.
        StringRequest request = new StringRequest(
                Request.Method.GET,
                usersUrl,
                new UserListResponseHandler(this),
                new UserListResponseHandler(this)
        );
        AppRequestQueue.get(this).add(request);

        searchView.setOnQueryTextListener(new CategoryItemHandler(19, this));
    }
}
