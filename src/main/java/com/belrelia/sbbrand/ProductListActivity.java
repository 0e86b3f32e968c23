/*
 * Shows the products of one category in a two-column grid. onCreate takes the category from
 * "item_key" and the full list from "product_list". It keeps only the entries whose category
 * equals that key exactly and passes the filtered list to CategoryProductAdapter.
 */
package com.belrelia.sbbrand;

import app.shop.CategoryProductAdapter;
import app.shop.CatalogProduct;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import java.util.ArrayList;

public class ProductListActivity extends BaseActivity {

    public RecyclerView productRecyclerView;
    public final ArrayList products = new ArrayList();
    public String categoryKey; // Category to show

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ecommerce_product_list);


        productRecyclerView = findViewById(R.id.productRecyclerView);

        categoryKey = getIntent().getStringExtra("item_key");

        ArrayList receivedList = getIntent().getParcelableArrayListExtra("product_list");

        // If either extra is missing, the grid is shown empty rather than unfiltered.
        if (receivedList != null && categoryKey != null) {

            // Keep only the products of the chosen category
            for (Object productObj : receivedList) {
                // Every entry in the list must be a CatalogProduct, or this cast throws.
                CatalogProduct product = (CatalogProduct) productObj;

                // Calling equals on categoryKey means a product with a null category simply does
                // not match; the comparison is case-sensitive.
                if (categoryKey.equals(product.category)) {
                    products.add(product);
                }
            }
        }

        productRecyclerView.setLayoutManager(new GridLayoutManager(this, 2)); // 2 columns

        CategoryProductAdapter adapter = new CategoryProductAdapter(this, products,1);
        productRecyclerView.setAdapter(adapter);
    }


}
