/*
 * Lets an admin browse products and add or edit one through a dialog with name, URL, price, sale
 * price, category and several images. onCreate sends two Volley GETs, one for category names and
 * one for products, each handled by ProductResponseListener instances that differ only in their
 * integer codes. The progress bar gives way to the list and add button only when
 * checkLoadingComplete finds both loaded flags set. showProductDialog resets the image lists,
 * fills the form, and keeps the dialog and its image container in fields that onActivityResult and
 * addImagePreview later use.
 */
package com.belrelia.sbbrand;

import network.AppContextHolder;

import app.shop.AddProductClickListener;
import app.shop.DialogShowListener;
import app.shop.DismissClickListener;
import app.shop.MultiTypeAdapter;
import app.shop.Product;
import app.shop.ProductResponseListener;
import app.shop.RemoveImageClickListener;
import network.AppRequestQueue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class AddProductActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    public AlertDialog dialog;
    public LinearLayout imageContainer;

    public RecyclerView productList;
    public FloatingActionButton addButton;
    public ProgressBar progressBar;

    /**
     * The adapter holds this same list object, so changes to its contents show in the RecyclerView
     * once the adapter is notified.
     */
    public final ArrayList<Product> products = new ArrayList<>();
    public MultiTypeAdapter adapter;
    /**
     * The dialog's spinner is backed by this list directly, so it shows whatever names the list
     * holds when the dialog opens, and nothing while it is empty.
     */
    public final ArrayList<String> categories = new ArrayList<>();
    /**
     * The two requests can finish in either order, so each has its own flag, and the screen is
     * revealed only when both are true.
     */
    public boolean categoriesLoaded = false;
    public boolean productsLoaded = false;

    public final String urlGetCategories = "https://shop-api.example/store/admin/get_categories.php";
    public final String urlGetProducts = "https://shop-api.example/store/admin/get_products.php";
    public final String urlAddProduct = "https://shop-api.example/store/admin/add_product.php";
    public final String urlUpdateProduct = "https://shop-api.example/store/admin/update_product.php";
    public final String urlDeleteProduct = "https://shop-api.example/store/admin/delete_product.php";
    /**
     * Holds the URIs picked in the current dialog; onActivityResult keeps duplicates out.
     */
    public final ArrayList<Uri> selectedImages = new ArrayList<>();
    /**
     * Holds the URLs the edited product already had. Both image lists are cleared each time a
     * dialog opens.
     */
    public final ArrayList<String> existingImages = new ArrayList<>();

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.add_product_activity);

        productList = findViewById(R.id.productList);
        addButton = findViewById(R.id.btnAdd);
        progressBar = findViewById(R.id.progressBar);
        productList.setLayoutManager(new LinearLayoutManager(this));

        AppContextHolder userContext = new AppContextHolder(14, this);
        adapter = new MultiTypeAdapter(2);
        adapter.context = this;
        adapter.items = products;
        adapter.userContext = userContext;
        productList.setAdapter(adapter);

        // load categories
        ProductResponseListener categoryListener = new ProductResponseListener(this, 8);
        // Categories use codes 8 and 9, and products use 6 and 7, on the same listener class.
        ProductResponseListener catError = new ProductResponseListener(this, 9);
        StringRequest catReq = new StringRequest(Request.Method.GET, urlGetCategories, categoryListener, catError);
        AppRequestQueue.get(this).add(catReq);
        // load existing products
        loadProducts();
        addButton.setOnClickListener(new AddProductClickListener(this, 0));
    }

    /**
     * Sends only the products GET; it neither clears products nor shows the progress bar before
     * sending.
     */
    public final void loadProducts() {
        ProductResponseListener productListener = new ProductResponseListener(this, 6);
        ProductResponseListener productError = new ProductResponseListener(this, 7);
        StringRequest productReq = new StringRequest(Request.Method.GET, urlGetProducts, productListener, productError);
        AppRequestQueue.get(this).add(productReq);
    }

    public final void showProductDialog(Product product) {
        // Cleared first so that images from a previous dialog do not mix with this one.
        selectedImages.clear();
        existingImages.clear();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.product_dialog, null);

        EditText etProductName = dialogView.findViewById(R.id.etProductName);
        EditText etImageUrl = dialogView.findViewById(R.id.etImageUrl);
        EditText etProductPrice = dialogView.findViewById(R.id.etProductPrice);
        EditText etProductDiscount = dialogView.findViewById(R.id.etProductDiscount);
        Button btnSelectImages = dialogView.findViewById(R.id.btnSelectImages);
        // Assigned before the existing images are previewed below, because addImagePreview adds
        // each frame to this container.
        imageContainer = dialogView.findViewById(R.id.imageContainer);

        Spinner spinnerCategory = dialogView.findViewById(R.id.spinnerCategory);
        ArrayAdapter<String> adapterCategory = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        adapterCategory.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(adapterCategory);

        if (product != null) {
            etProductName.setText(product.productName);
            etImageUrl.setText(product.imageUrl);
            etProductPrice.setText(String.valueOf(product.price));
            etProductDiscount.setText(String.valueOf(product.salePrice));
            // The product's description is matched against the category names; when there is no
            // match indexOf returns -1 and the spinner keeps its default selection.
            int categoryPosition = categories.indexOf(product.description);
            if (categoryPosition >= 0) {
                spinnerCategory.setSelection(categoryPosition);
            }

            // Each stored URL is both recorded and previewed, and images picked later are appended
            // to the container after these.
            for (String url : (ArrayList<String>) product.images) {
                existingImages.add(url);
                addImagePreview(Uri.parse(url));
            }
        }

        btnSelectImages.setOnClickListener(new AddProductClickListener(this, 1));

        builder.setView(dialogView);
        builder.setTitle(product == null ? "Add Product" : "Edit Product");
        // The positive button has no listener here; DialogShowListener receives every input plus
        // the product, which is null when adding.
        builder.setPositiveButton(product == null ? "Add" : "Update", null);
        builder.setNegativeButton("Cancel", new DismissClickListener(1));

        dialog = builder.create();

        dialog.setOnShowListener(new DialogShowListener(this, etProductName, etImageUrl, etProductPrice, etProductDiscount, spinnerCategory, product));

        dialog.show();
    }

    public final void checkLoadingComplete() {
        // Does nothing until both flags are true, then hides the progress bar and shows the list
        // and the add button.
        if (categoriesLoaded && productsLoaded) {
            progressBar.setVisibility(View.GONE);
            productList.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);

        // Only request code 1002 with RESULT_OK and a non-null Intent is handled.
        if (requestCode == 1002 && resultCode == RESULT_OK && returnedIntent != null) {
            // Clip data is checked first because a multi-item pick returns its URIs there; getData
            // covers a single pick.
            if (returnedIntent.getClipData() != null) {
                // Multiple images selected
                int count = returnedIntent.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    Uri imageUri = returnedIntent.getClipData().getItemAt(i).getUri();
                    // Uri equality stops the same image being added twice across repeated picks.
                    // The check only looks at selectedImages, not existingImages.
                    if (!selectedImages.contains(imageUri)) {
                        selectedImages.add(imageUri);
                        addImagePreview(imageUri);
                    }
                }
            }
            else if (returnedIntent.getData() != null) {
                // Single image selected
                Uri imageUri = returnedIntent.getData();
                if (!selectedImages.contains(imageUri)) {
                    selectedImages.add(imageUri);
                    addImagePreview(imageUri);
                }
            }
        }
    }

    /**
     * Needs imageContainer, which showProductDialog sets. Builds a 120 by 120 pixel frame with 6
     * pixel margins, fills it with the image cropped to fit, and pins a 40 by 40 delete icon to
     * the top end corner.
     */
    public final void addImagePreview(Uri uri) {
        FrameLayout frameLayout = new FrameLayout(this);

        // Set layout params for the frame (image + delete button)
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(120, 120);
        frameParams.setMargins(6, 6, 6, 6);
        frameLayout.setLayoutParams(frameParams);

        // Image view
        ImageView imageView = new ImageView(this);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The same call loads both remote URLs parsed into a Uri and picked content URIs.
        Glide.with(this).load(uri).into(imageView);

        // Add image view to frame
        frameLayout.addView(imageView);

        // Delete button overlay
        ImageView deleteButton = new ImageView(this);
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(40, 40);
        deleteParams.setMargins(0, 0, 0, 0);
        deleteParams.gravity = Gravity.END | Gravity.TOP;
        deleteButton.setLayoutParams(deleteParams);
        deleteButton.setImageResource(R.drawable.ic_cancel); // your delete icon
        deleteButton.setPadding(4, 4, 4, 4);
        // The icon is added after the image so it draws on top of it. Its click listener receives
        // both this frame and the URI.
        frameLayout.addView(deleteButton);

        // Delete action
        deleteButton.setOnClickListener(new RemoveImageClickListener(this, frameLayout, uri));

        imageContainer.addView(frameLayout);
    }
}
