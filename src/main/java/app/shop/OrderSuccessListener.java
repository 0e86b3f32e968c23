/*
 * Receives the checkout activity's result and, when it reports a successful order, asks the server
 * to clear the user's cart. CartLoadListener kind 2 then empties the local list and refreshes the
 * fragment. Instances also act as the adapter's userContext, giving other classes a path back to
 * the fragment.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import network.AppRequestQueue;

public final class OrderSuccessListener implements ActivityResultCallback {
    public final CartFragment fragment;

    public OrderSuccessListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Every check must pass for the clear request to go out: RESULT_OK, non-null data with
        // order_success true, a non-null context, and a stored user name. Otherwise the cart is
        // left untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null && intent.getBooleanExtra("order_success", false)) {
                CartFragment cartFragment = this.fragment;
                Context context = cartFragment.getContext();
                if (context != null) {
                    String string = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_name", "");
                    if (!string.isEmpty()) {
                        String str = "https://shop-api.example/store/clear_cart.php?user_name=" + Uri.encode(string);
                        // ClearCartErrorListener receives the context so that a failed clear can
                        // report back to the user.
                        StringRequest request = new StringRequest(Request.Method.GET, str, new CartLoadListener(cartFragment, context, 2), new ClearCartErrorListener(3, context));
                        AppRequestQueue.get(context).add(request);
                    }
                }
            }
        }
    }
}
