/*
 * Handles answers to cart requests for CartFragment, with kind choosing the behaviour. Kind 0
 * parses the cart response into the fragment's list. Any other kind treats a successful answer as
 * confirmation that the cart was cleared and empties the list. Both success paths end with
 * notifyDataSetChanged, updateTotals and updateEmptyState. Errors hide the spinner, show a toast
 * and refresh only the empty state.
 */
package app.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CartLoadListener implements Response.Listener, Response.ErrorListener {
    public final Context context;
    public final CartFragment fragment;
    /**
     * 0 means a cart load; CartFragment also uses 1 as the error listener and OrderSuccessListener
     * uses 2 after a checkout.
     */
    public final int kind;

    public CartLoadListener(CartFragment fragment, Context context, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onResponse(Object obj) {
        CartFragment cartFragment;
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                cartFragment = this.fragment;
                cartFragment.progressBar.setVisibility(View.GONE);
                // The list is cleared before parsing, so a non-success status or a parse failure
                // leaves the cart empty rather than showing stale items.
                cartFragment.cartItems.clear();
                Context context = this.context;
                // The response carries no image. Each item's URL is read from this store under
                // "image_url_" plus the product name, a key that ResponseHandler kind 3 writes
                // when a product is added. Example: "Shirt" reads "image_url_Shirt", and a missing
                // key gives "".
                SharedPreferences sharedPreferences = context.getSharedPreferences("MyCartPrefs", Context.MODE_PRIVATE);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // A missing status throws JSONException, which the catch below handles. Any
                    // status other than "success" quietly yields an empty cart.
                    if (jSONObject.getString("status").equals("success")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("cart_items");
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject itemJson = jSONArray.getJSONObject(i);
                            String productName = itemJson.getString("product_name");
                            String price = itemJson.getString("price");
                            // getInt and getString throw on a missing or mistyped field. The catch
                            // then keeps every item already added before the bad one.
                            int quantity = itemJson.getInt("quantity");
                            String label = itemJson.getString("name");
                            String imageUrl = sharedPreferences.getString("image_url_" + productName, "");
                            CartItem cartItem = new CartItem();
                            cartItem.productName = productName;
                            cartItem.price = price;
                            cartItem.quantity = quantity;
                            cartItem.label = label;
                            cartItem.imageUrl = imageUrl;
                            cartFragment.cartItems.add(cartItem);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Failed to parse cart data", Toast.LENGTH_SHORT).show();
                }
                // the list was cleared above: the rows and totals follow it whatever the answer
                cartFragment.adapter.notifyDataSetChanged();
                cartFragment.updateTotals();
                cartFragment.updateEmptyState();
                return;
            default:
                Toast.makeText(this.context, "\u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 \u098f\u09ac\u0982 Cart \u0996\u09be\u09b2\u09bf \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                // The response body is not inspected: any successful HTTP answer clears the local
                // list and the totals.
                cartFragment = this.fragment;
                cartFragment.cartItems.clear();
                cartFragment.adapter.notifyDataSetChanged();
                cartFragment.updateTotals();
                cartFragment.updateEmptyState();
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CartFragment cartFragment = this.fragment;
        cartFragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(context, "Error loading cart", Toast.LENGTH_SHORT).show();
        cartFragment.updateEmptyState();
    }
}
