/*
 * Shows an admin list of categories fetched with a Volley GET and lets the user add or edit one
 * through a dialog. onCreate connects a MultiTypeAdapter to the shared categories list and a
 * CategoryItemHandler, then calls loadCategories. The response and error listeners for that
 * request are both CategoryListener instances and differ only in their integer codes.
 * showCategoryDialog builds the form and keeps the dialog and its preview ImageView in fields.
 * onActivityResult later puts a picked bitmap into that same preview and into selectedImage.
 */
package com.belrelia.sbbrand;

import network.CategoryItemHandler;

import app.shop.AddCategoryClickListener;
import app.shop.CategoryDialogShowListener;
import app.shop.AdminCategory;
import app.shop.CategoryListener;
import app.shop.DismissClickListener;
import app.shop.MultiTypeAdapter;
import network.AppRequestQueue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AddCategoryActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    public RecyclerView categoryList;
    public ProgressBar progressBar;

    /**
     * The adapter is handed this exact list in onCreate, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter holding the old one.
     */
    public final ArrayList<AdminCategory> categories = new ArrayList<>();
    public MultiTypeAdapter adapter;

    public final String urlGetCategories = "https://shop-api.example/store/admin/get_categories.php";

    public ImageView imagePreview;
    public AlertDialog dialog;

    public Bitmap selectedImage;
    public final String urlAddCategory = "https://shop-api.example/store/admin/add_category.php";
    public final String urlUpdateCategory = "https://shop-api.example/store/admin/update_category.php";
    public final String urlDeleteCategory = "https://shop-api.example/store/admin/delete_category.php";

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.add_category_activity);

        categoryList = findViewById(R.id.categoryList);
        progressBar = findViewById(R.id.progressBar);
        categoryList.setLayoutManager(new LinearLayoutManager(this));

        CategoryItemHandler userContext = new CategoryItemHandler(16, this);
        adapter = new MultiTypeAdapter(0);
        adapter.context = this;
        adapter.items = categories;
        adapter.userContext = userContext;
        categoryList.setAdapter(adapter);

        // The add button uses code 0 of AddCategoryClickListener, while the dialog's image button
        // uses code 1 of the same class.
        findViewById(R.id.btnAdd).setOnClickListener(new AddCategoryClickListener(this, 0));

        // Loading must start after the adapter is assigned, because loadCategories calls
        // notifyDataSetChanged on it straight away.
        loadCategories();
    }

    public final void loadCategories() {
        // Clearing and notifying before the request removes old rows from the screen at once, and
        // the progress bar is then shown.
        categories.clear();
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);

        // Success and failure both go to CategoryListener, and the codes 3 and 4 are the only
        // difference between the two instances.
        CategoryListener res = new CategoryListener(this, 3);
        CategoryListener err = new CategoryListener(this, 4);

        // GET request
        StringRequest request = new StringRequest(Request.Method.GET, urlGetCategories, res, err);
        AppRequestQueue.get(this).add(request);
    }

    public final void showCategoryDialog(AdminCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.category_dialog, null);

        EditText etCategoryName = dialogView.findViewById(R.id.etCategoryName);
        EditText etImageUrl = dialogView.findViewById(R.id.etImageUrl);
        Button btnSelectImage = dialogView.findViewById(R.id.btnSelectImage);
        imagePreview = dialogView.findViewById(R.id.imagePreview);

        // In every branch selectedImage is reset to null, so a bitmap picked for an earlier dialog
        // does not carry into this one.
        if (category != null) {
            // The preview loads from the category's description field, while the text box shows
            // imageUrl; a null or empty description falls back to the ic_ecomm mipmap.
            final String imagePicture = category.description;
            etCategoryName.setText(category.name);
            etImageUrl.setText(category.imageUrl);

            if (imagePicture == null || imagePicture.isEmpty()) {
                imagePreview.setImageResource(R.mipmap.ic_ecomm);
                selectedImage = null;
            }
            else {
                // Glide shows ic_ecomm as a placeholder until the image at the description value
                // has loaded.
                Glide.with(this)
                        .load(imagePicture)
                        .placeholder(R.mipmap.ic_ecomm)
                        .into(imagePreview);
                selectedImage = null;
            }
        }
        else {
            imagePreview.setImageResource(R.mipmap.ic_ecomm);
            selectedImage = null;
        }

        btnSelectImage.setOnClickListener(new AddCategoryClickListener(this, 1));

        builder.setView(dialogView);
        builder.setTitle(category == null ? "Add Category" : "Edit Category");

        // With a null listener the button on its own just dismisses the dialog; the fields and
        // category go to CategoryDialogShowListener, which runs once the dialog is shown.
        builder.setPositiveButton(category == null ? "Add" : "Update", null);
        builder.setNegativeButton("Cancel", new DismissClickListener(0));

        // Stored in a field so the dialog stays reachable after this method returns.
        dialog = builder.create();

        dialog.setOnShowListener(new CategoryDialogShowListener(this, etCategoryName, etImageUrl, category));

        dialog.show();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with RESULT_OK is handled, and a null Intent is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri imageUri = data.getData();
                try {
                    // getBitmap decodes the whole image through the content resolver; if it
                    // throws, the catch runs and selectedImage keeps its earlier value.
                    selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    Toast.makeText(this, "Image selected", Toast.LENGTH_SHORT).show();

                    // imagePreview stays null until a dialog has been built, and in that case the
                    // bitmap is only stored.
                    if (imagePreview != null) {
                        imagePreview.setImageBitmap(selectedImage);
                        imagePreview.invalidate();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image load failed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
