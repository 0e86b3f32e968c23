/*
 * Parses the JSON replies of the admin product screen, with one instance per request and kind
 * telling which reply it is. Save and delete replies show the server message and reload the
 * products on success. The product and category loads rebuild the activity's lists and set a
 * loaded flag before calling checkLoadingComplete. Every error shows a toast, and for the two load
 * kinds it still sets the flag so the loading check can finish.
 */
package app.shop;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrelia.sbbrand.AddProductActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answers of the admin product screen: 0/1 save, 4/5 delete, 6/7 products, 8/9 categories
 * (each success, then error).
 */
public final class ProductResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final AddProductActivity activity;

    public ProductResponseListener(AddProductActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        AddProductActivity act = this.activity;
        try {
            JSONObject result = new JSONObject((String) response);
            switch (this.kind) {
                case 0:
                    Toast.makeText(act, result.optString("message"), Toast.LENGTH_SHORT).show();
                    // getString throws when status is missing, which lands in the catch as a
                    // Parsing error. On success the dialog closes before the list reloads.
                    if (result.getString("status").equals("success")) {
                        act.dialog.dismiss();
                        act.loadProducts();
                    }
                    return;
                case 4:
                    Toast.makeText(act, result.optString("message"), Toast.LENGTH_SHORT).show();
                    if (result.getString("status").equals("success")) {
                        act.loadProducts();
                    }
                    return;
                case 6:
                    JSONArray list = result.getJSONArray("products");
                    act.products.clear();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject p = list.getJSONObject(i);
                        // Each product is built from scratch. A missing key or a non-numeric price
                        // ends the loop, leaving the products read so far without the adapter
                        // being notified or the loaded flag set.
                        Product product = new Product();
                        product.productId = p.getInt("id");
                        product.productName = p.getString("product_name");
                        product.description = p.getString("item_key");
                        product.imageUrl = p.getString("description");
                        product.price = p.getDouble("price");
                        product.salePrice = p.getDouble("discount_price");
                        product.images = new ArrayList();
                        JSONArray urls = p.getJSONArray("image_urls");
                        for (int j = 0; j < urls.length(); j++) {
                            product.images.add(urls.getString(j));
                        }
                        act.products.add(product);
                    }
                    act.adapter.notifyDataSetChanged();
                    act.productsLoaded = true;
                    act.checkLoadingComplete();
                    return;
                // Any kind not matched above, 8 among them, is read as the category list; each
                // entry contributes its item_key string.
                default:
                    JSONArray categories = result.getJSONArray("categories");
                    act.categories.clear();
                    for (int i = 0; i < categories.length(); i++) {
                        act.categories.add(categories.getJSONObject(i).getString("item_key"));
                    }
                    act.categoriesLoaded = true;
                    act.checkLoadingComplete();
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(act, "Parsing error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AddProductActivity act = this.activity;
        Toast.makeText(act, "Server error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        switch (this.kind) {
            // A failed load still counts as finished, so a network error does not hold the loading
            // check open; the lists keep their old contents.
            case 7:
                act.productsLoaded = true;
                act.checkLoadingComplete();
                return;
            case 9:
                act.categoriesLoaded = true;
                act.checkLoadingComplete();
                return;
            // Errors from save and delete only show the toast.
            default:
                return;
        }
    }
}
