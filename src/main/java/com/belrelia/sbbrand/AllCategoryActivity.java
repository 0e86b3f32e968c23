/*
 * Shows a three-column grid of categories passed in through the launching intent, under a toolbar
 * whose navigation click is handled by NavigationClickListener code 3.
 */
package com.belrelia.sbbrand;

import navigation.NavigationClickListener;

import app.shop.CategoryProductAdapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

public class AllCategoryActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    public MaterialToolbar toolbar;
    public RecyclerView categoryList;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.all_category_activity);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // After setSupportActionBar, the action bar title is cleared and the text is then set on
        // the toolbar itself.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        toolbar.setTitle("Category List");
        toolbar.setNavigationOnClickListener(new NavigationClickListener(3, this));

        categoryList = findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new GridLayoutManager(this, 3));

        // Read as a raw ArrayList under the key category_list. If the intent has no such extra the
        // value is null and goes to the adapter as is.
        final ArrayList categories = getIntent().getParcelableArrayListExtra("category_list");
        CategoryProductAdapter categoryAdapter = new CategoryProductAdapter(this, categories, 0);
        categoryList.setAdapter(categoryAdapter);
    }
}
