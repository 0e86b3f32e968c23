package com.belrelia.sbbrand;

import app.shop.OrderAdapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows a product's pictures ("images", a list of urls) one below another, each as wide as the
 * screen, through OrderAdapter kind 0.
 */
public class FullScreenImageActivity extends AppCompatActivity {
    public RecyclerView imageList;
    public OrderAdapter adapter;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_full_screen_image);

        imageList = findViewById(R.id.fullImageList);
        imageList.setLayoutManager(new LinearLayoutManager(this));

        ArrayList images = getIntent().getStringArrayListExtra("images");
        adapter = new OrderAdapter(0);
        adapter.context = this;
        adapter.items = images == null ? new ArrayList() : images;
        imageList.setAdapter(adapter);
    }
}
