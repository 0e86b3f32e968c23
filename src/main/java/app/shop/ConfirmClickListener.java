/*
 * Runs the delete that a confirmation dialog's positive button asks for, choosing the kind by mode
 * and casting target and data to match. Mode 0 deletes a category from AddCategoryActivity. Mode 1
 * deletes a product from the AddProductActivity held by an AppContextHolder. Any other mode
 * deletes a cart item with a GET request. Each request goes on AppRequestQueue, and its reply goes
 * to that screen's listener class. If the mode and the passed objects do not match, the casts fail
 * with a ClassCastException at click time.
 */
package app.shop;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import callbacks.AdapterCallback;
import network.AppContextHolder;
import network.AppRequestQueue;

import com.belrelia.sbbrand.AddCategoryActivity;
import com.belrelia.sbbrand.AddProductActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;

    // Always the cart item deletion mode
    public ConfirmClickListener(MultiTypeAdapter holder, CartItem item, int dummy) {
        // The int argument is not stored; fixing mode at 2 routes every click to the default
        // branch below.
        this.mode = 2;
        this.target = holder;
        this.data = item;
    }

    public ConfirmClickListener(Object target, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) this.target;
                AdminCategory categoryItem = (AdminCategory) this.data;

                int id = categoryItem.id;
                String url = addCategoryActivity.urlDeleteCategory;

                // CategoryListener mode 1 takes the delete reply and mode 2 its failure.
                DeleteSliderRequest request = new DeleteSliderRequest(
                        url,
                        new CategoryListener(addCategoryActivity, 1),
                        new CategoryListener(addCategoryActivity, 2),
                        id,
                        0
                );
                AppRequestQueue.get(addCategoryActivity).add(request);
                return;

            case 1:
                AppContextHolder holder = (AppContextHolder) this.target;
                Product product = (Product) this.data;
                AddProductActivity addProductActivity = (AddProductActivity) holder.activity;
                // The product delete uses ProductResponseListener with modes 4 and 5 in the same
                // two positions.
                DeleteSliderRequest request2 = new DeleteSliderRequest(
                    addProductActivity.urlDeleteProduct,
                    new ProductResponseListener(addProductActivity, 4),
                    new ProductResponseListener(addProductActivity, 5),
                    product.productId, 1
                );
                AppRequestQueue.get(addProductActivity).add(request2);
                return;

            default:  // case 2
                MultiTypeAdapter cartHolder = (MultiTypeAdapter) this.target;
                CartItem item = (CartItem) this.data;
                // Uri.encode keeps spaces, ampersands and non-ASCII letters from breaking the
                // query string, so a name "A & B" is sent as "A%20%26%20B".
                String url2 = "https://backend.example/store/delete_cart_item.php?user_name="
                    + Uri.encode(item.label)
                    + "&product_name=" + Uri.encode(item.productName);
                StringRequest request3 = new StringRequest(
                    Request.Method.GET, url2,
                    new ResponseHandler(cartHolder, item, 0),
                    new AdapterCallback(2, cartHolder)
                );
                // The adapter's context field supplies the Context for the request queue.
                AppRequestQueue.get((Context) cartHolder.context).add(request3);
                return;
        }
    }
}
