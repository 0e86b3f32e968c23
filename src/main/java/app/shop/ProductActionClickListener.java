/*
 * Handles the two action buttons of the product details screen. Buy now opens BuyNowActivity with
 * the product and the chosen quantity, and needs no login. Add to cart requires a stored login,
 * then sends a GET to add_to_cart.php with the user name, product name, unit price and quantity.
 * Its success goes to ResponseHandler, and its failure comes back here as a toast.
 */
package app.shop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.belrelia.sbbrand.BuyNowActivity;
import com.belrelia.sbbrand.ProductDetailsActivity;

import network.AppRequestQueue;

/**
 * Product details buttons: kind 0 buy now, kind 1 add to cart (its failure is this object's onErrorResponse).
 */
public final class ProductActionClickListener implements View.OnClickListener, Response.ErrorListener {
    public final ProductDetailsActivity activity;
    public final CatalogProduct product;
    public final int kind;

    public ProductActionClickListener(ProductDetailsActivity activity, CatalogProduct product, int kind) {
        this.activity = activity;
        this.product = product;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(activity, BuyNowActivity.class);
                // The product is passed whole as an intent extra, so CatalogProduct must be
                // Parcelable or Serializable for this to compile.
                intent.putExtra("product", this.product);
                intent.putExtra("quantity", activity.getQuantity());
                activity.startActivity(intent);
                return;
            default:
                SharedPreferences prefs = activity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
                String userName = prefs.getString("user_name", "");
                // Both the isLoggedIn flag and a non-empty user name are required; if either is
                // missing, the method stops before any request.
                if (!prefs.getBoolean("isLoggedIn", false) || userName.isEmpty()) {
                    Toast.makeText(activity, "কার্টে যোগ করতে আগে লগইন করুন", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The user and product names go through Uri.encode, while price and quantity are
                // appended as they are. Quantity is read from the input at tap time.
                String url = "https://shop-api.example/store/add_to_cart.php?user_name=" + Uri.encode(userName)
                        + "&product_name=" + Uri.encode(this.product.name)
                        + "&price=" + BuyNowActivity.unitPrice(this.product)
                        + "&quantity=" + activity.getQuantity();
                AppRequestQueue.get(activity).add(new StringRequest(Request.Method.GET, url, new ResponseHandler(activity, this.product, 3), this));
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, "কার্টে যোগ করা যায়নি", Toast.LENGTH_SHORT).show();
    }
}
