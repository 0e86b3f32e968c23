/*
 * Loads the slider list into a MultiTypeAdapter of kind 4 that holds the same imageList object, so
 * changes to that list appear once the adapter is notified. Loading replies and upload replies
 * both come back through ImageSliderListener, with kinds 2 and 3 for loading and 0 and 1 for
 * uploading. A picture picked under request code 100 is read into bytes and posted as an
 * ImageUploadRequest, which receives this activity and so its sliderId. The progress bar is shown
 * before each request is queued.
 */
package com.belrelia.sbbrand;

import network.AppContextHolder;

import app.shop.ApiRequest;
import app.shop.ImageRef;
import app.shop.ImageSliderClickListener;
import app.shop.ImageSliderListener;
import app.shop.ImageUploadRequest;
import app.shop.MultiTypeAdapter;
import network.AppRequestQueue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

/**
 * Admin screen for the home slider images: lists them, adds a new one, replaces or deletes one.
 */
public class ImageSliderActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    /**
     * The list is final and the adapter shares it, so it must be changed in place rather than
     * replaced.
     */
    public final ArrayList<ImageRef> imageList = new ArrayList<>();
    public MultiTypeAdapter adapter;
    /**
     * The slider image the next picked picture replaces; 0 adds a new one.
     */
    public int sliderId;

    public final String urlGetImages = "https://shop-api.example/store/admin/get_slider_images.php";
    public final String urlUploadImage = "https://shop-api.example/store/admin/upload_slider.php";

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_image_slider);

        RecyclerView imageRecyclerView = findViewById(R.id.imageRecyclerView);
        progressBar = findViewById(R.id.progressBar);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MultiTypeAdapter(4);
        adapter.context = this;
        adapter.items = imageList;
        // Kind 14 with this activity gives the adapter's row code a reference back to this screen.
        adapter.userContext = new AppContextHolder(14, this);
        imageRecyclerView.setAdapter(adapter);

        // An image with id 0 stands for a new one: the pick adds instead of replacing.
        findViewById(R.id.btnAddImage).setOnClickListener(new ImageSliderClickListener(adapter, new ImageRef(), 1));

        // Runs after the adapter is attached, so results can be shown as soon as they arrive.
        loadImages();
    }

    public final void loadImages() {
        progressBar.setVisibility(View.VISIBLE);
        // Listener kind 2 handles the list reply and kind 3 the failure; both receive this
        // activity.
        AppRequestQueue.get(this).add(new StringRequest(Request.Method.GET, urlGetImages, new ImageSliderListener(this, 2), new ImageSliderListener(this, 3)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100 with an OK result and a picked URI is handled; a cancelled pick returns a
        // result other than OK and is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The file is read before the progress bar is shown, so a failed open or read goes
                // to the catch with only a toast and the bar stays as it was.
                byte[] bytes = ApiRequest.read(getContentResolver().openInputStream(data.getData()));
                progressBar.setVisibility(View.VISIBLE);
                AppRequestQueue.get(this).add(new ImageUploadRequest(this, urlUploadImage, new ImageSliderListener(this, 0), new ImageSliderListener(this, 1), bytes));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Image load failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
