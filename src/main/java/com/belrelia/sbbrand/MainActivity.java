package com.belrelia.sbbrand;

import app.shop.ActionClickListener;
import app.shop.HomeCallbacks;
import app.shop.HomeFragment;
import app.shop.OrdersFragment;
import app.shop.CatalogProduct;
import app.shop.ResultsFragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import network.CategoryItemHandler;

import search.QueryListener;

/**
 * Launcher: toolbar with the search item (menu main_menu), a fragment container and the bottom bar
 * (home, orders, cart, search, profile; CategoryItemHandler kind 5 switches them). Opens
 * HomeFragment, or OrdersFragment when "open_order_fragment" is true. A submitted search shows
 * ResultsFragment with the home products whose name contains the query.
 */
public class MainActivity extends AppCompatActivity implements QueryListener {
    public MaterialToolbar toolbar;
    public BottomNavigationView bottomNavigation;
    public MenuItem searchItem;
    public SearchView searchView;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Demo Store");
        toolbar.inflateMenu(R.menu.main_menu);
        searchItem = toolbar.getMenu().findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.inflateMenu(R.menu.bottom_nav_menu);
        bottomNavigation.j = new CategoryItemHandler(5, this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (getIntent().getBooleanExtra("open_order_fragment", false)) {
            toolbar.setTitle("আপনার অর্ডারসমূহ-");
            transaction.replace(R.id.fragment_container, new OrdersFragment());
        } else {
            // The bottom bar and the search show once the home data is in (ui.UiThreadTask kind 8),
            // so nothing replaces HomeFragment while it loads
            bottomNavigation.setVisibility(View.GONE);
            searchItem.setVisible(false);
            HomeFragment home = new HomeFragment();
            home.callbacks = new HomeCallbacks(this);
            transaction.replace(R.id.fragment_container, home);
        }
        transaction.commit();
    }

    // Asks before leaving; "হ্যাঁ" runs ActionClickListener kind 4
    @Override
    public final void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("বের হতে চান?")
                .setMessage("আপনি কি অ্যাপ থেকে বের হতে চান?")
                .setPositiveButton("হ্যাঁ", null).setNegativeButton("না", null).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, dialog, 4));
    }

    @Override
    public final boolean handleQuery(String query) {
        return false;
    }

    // A submitted query shows the matching home products, ignoring case
    @Override
    public final void applyQuery(String query) {
        String lowerCase = query.toLowerCase();
        ArrayList results = new ArrayList();
        for (Object obj : HomeFragment.products) {
            CatalogProduct product = (CatalogProduct) obj;
            if (product.name != null && product.name.toLowerCase().contains(lowerCase)) {
                results.add(product);
            }
        }
        ResultsFragment fragment = new ResultsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("results", results);
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
