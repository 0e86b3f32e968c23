/*
 * One click listener class serves several screens: the integer type given at construction picks
 * the branch, and the owner and payload objects are cast to whatever that branch expects. Type 0
 * dials an order's phone number. Type 1 validates the buy-now form, then either hands off to
 * online payment or queues order requests on the shared Volley queue. Type 2 opens the buy-now
 * screen for the whole cart, 3 opens a product list for a category, 4 dismisses a dialog and calls
 * finishAffinity, and any other value opens product details. If the type and the objects passed do
 * not match, the click fails with a ClassCastException.
 */
package app.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import callbacks.ResponseCallback;
import network.AppRequestQueue;
import com.belrelia.sbbrand.BuyNowActivity;
import com.belrelia.sbbrand.MainActivity;
import com.belrelia.sbbrand.OnlinePaymentActivity;
import com.belrelia.sbbrand.OrderListActivity;
import com.belrelia.sbbrand.ProductDetailsActivity;
import com.belrelia.sbbrand.ProductListActivity;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 4 falls through to the product-details
     * default.
     */
    public final int type;
    /**
     * Object whose context or fields the branch reads; its required class depends on type, e.g.
     * MultiTypeAdapter for 0, BuyNowActivity for 1, CartFragment for 2.
     */
    public final Object owner;
    /**
     * Per-branch data: an OrderInfo, the buy-now source string, a Context, a CategoryItem, an
     * AlertDialog or a CatalogProduct.
     */
    public final Object payload;

    /**
     * Arguments come as owner, payload, type, which differs from the order the fields are declared
     * in.
     */
    public ActionClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) obj2;
                OrderInfo order = (OrderInfo) obj;
                Intent intent = new Intent("android.intent.action.DIAL");
                // ACTION_DIAL only fills in the dialer with the number and does not place the
                // call.
                intent.setData(Uri.parse("tel:" + order.phone));
                ((OrderListActivity) multiTypeAdapter.context).startActivity(intent);
                return;
            case 1:
                BuyNowActivity buyNowActivity = (BuyNowActivity) obj2;
                // Source tag from the caller: the literal "cart" selects the multi-item path, and
                // any other value, including null, selects the single-product path.
                String str = (String) obj;
                String trim = buyNowActivity.nameInput.getText().toString().trim();
                String trim2 = buyNowActivity.phoneInput.getText().toString().trim();
                String trim3 = buyNowActivity.addressInput.getText().toString().trim();
                int checkedRadioButtonId = buyNowActivity.paymentGroup.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when no payment option is chosen, so that
                // counts as an empty field.
                if (trim.isEmpty() || trim2.isEmpty() || trim3.isEmpty() || checkedRadioButtonId == -1) {
                    Toast.makeText(buyNowActivity, "সব ফিল্ড পূরণ করুন", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks run in a fixed order (empty fields, name of at least 3 characters,
                // address of at least 4, then phone), and only the first failure is shown.
                if (trim.length() < 3) {
                    Toast.makeText(buyNowActivity, "সঠিক নাম লিখুন", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (trim3.length() < 4) {
                    Toast.makeText(buyNowActivity, "সঠিক ঠিকানা লিখুন ", Toast.LENGTH_SHORT).show();
                    return;
                } else if (trim2.length() != 11 || !trim2.startsWith("01")) {
                    Toast.makeText(buyNowActivity, "সঠিক ১১ সংখ্যার মোবাইল নম্বর দিন (01 দি\u09df\u09c7 শুরু)", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The payment method is the visible label of the checked radio button, so the
                    // comparison below depends on that label text.
                    String charSequence = ((RadioButton) buyNowActivity.findViewById(checkedRadioButtonId)).getText().toString();
                    // The match is case-insensitive; any other label is treated as an offline
                    // method and submitted directly here.
                    if (charSequence.equalsIgnoreCase("Online Payment")) {
                        Intent intent2 = new Intent(buyNowActivity, OnlinePaymentActivity.class);
                        intent2.putExtra("source", str);
                        intent2.putExtra("name", trim);
                        intent2.putExtra("phone", trim2);
                        intent2.putExtra("address", trim3);
                        // Cart orders forward the items and totals this activity received, reading
                        // doubles with 0.0 as the default; single orders forward the activity's
                        // own product fields under different key names (totalPrice rather than
                        // total_price).
                        if ("cart".equals(str)) {
                            intent2.putParcelableArrayListExtra("cart_items", buyNowActivity.getIntent().getParcelableArrayListExtra("cart_items"));
                            intent2.putExtra("subtotal", buyNowActivity.getIntent().getDoubleExtra("subtotal", 0.0d));
                            intent2.putExtra("delivery_charge", buyNowActivity.getIntent().getDoubleExtra("delivery_charge", 0.0d));
                            intent2.putExtra("total_price", buyNowActivity.getIntent().getDoubleExtra("total_price", 0.0d));
                        } else {
                            intent2.putExtra("product", buyNowActivity.product);
                            intent2.putExtra("quantity", buyNowActivity.quantity);
                            intent2.putExtra("totalPrice", buyNowActivity.totalPrice);
                            intent2.putExtra("deliveryCharge", buyNowActivity.deliveryCharge);
                        }
                        // This path sends no request; placing the order is left to the payment
                        // screen.
                        buyNowActivity.startActivity(intent2);
                        return;
                    } else if ("cart".equals(str)) {
                        ArrayList parcelableArrayListExtra = buyNowActivity.getIntent().getParcelableArrayListExtra("cart_items");
                        // A missing or empty cart stops here, before any order or clear-cart
                        // request is queued.
                        if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
                            Toast.makeText(buyNowActivity, "কার্ট খালি আছে", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        RequestQueue queue = AppRequestQueue.get(buyNowActivity);
                        int size = parcelableArrayListExtra.size();
                        int i2 = 0;
                        // One confirm-order request is queued per cart item, each carrying its own
                        // line total.
                        while (i2 < size) {
                            Object obj3 = parcelableArrayListExtra.get(i2);
                            i2++;
                            CartItem cartItem = (CartItem) obj3;
                            String str2 = cartItem.productName;
                            String str3 = cartItem.imageUrl;
                            double d = 0.0d;
                            try {
                                // An unparsable price leaves d at 0, so the item is still ordered
                                // with price 0.0 instead of aborting the loop.
                                d = Double.parseDouble(cartItem.price);
                            } catch (NumberFormatException unused) {
                            }
                            int i3 = cartItem.quantity;
                            // The line total is quantity times unit price, e.g. 3 × 250.0 = 750.0.
                            double d2 = i3 * d;
                            // The cart's delivery charge is paid once, with its first item's order
                            double d3 = i2 == 1 ? buyNowActivity.deliveryCharge : 0.0d;
                            // Falls back to an empty string when no user_email is stored.
                            String string = buyNowActivity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_email", "");
                            // Each non-empty image URL is cached in ProductImages under "image_"
                            // plus the product name, so items with the same name overwrite each
                            // other's entry.
                            if (str3 != null && !str3.isEmpty()) {
                                String str4 = "image_" + str2;
                                SharedPreferences.Editor edit = buyNowActivity.getSharedPreferences("ProductImages", Context.MODE_PRIVATE).edit();
                                edit.putString(str4, str3);
                                edit.apply();
                            }
                            // Text values pass through Uri.encode, while the doubles and the
                            // quantity are appended in Java's default number formatting;
                            // ResponseCallback(3) handles success and ClearCartHandler mode 0
                            // handles errors.
                            queue.add(new StringRequest(Request.Method.GET, "https://shop.example/store/confirm_order.php?name=" + Uri.encode(trim) + "&phone=" + Uri.encode(trim2) + "&email=" + Uri.encode(string) + "&address=" + Uri.encode(trim3) + "&product_name=" + Uri.encode(str2) + "&price=" + d2 + "&delivery_charge=" + d3 + "&quantity=" + i3 + "&payment_method=" + Uri.encode(charSequence), new ResponseCallback(3), new ClearCartHandler(buyNowActivity, 0)));
                        }
                        // The loading animation starts once all item requests are queued; they run
                        // asynchronously, so they need not have finished yet.
                        buyNowActivity.loadingView.setVisibility(View.VISIBLE);
                        buyNowActivity.loadingView.playAnimation();
                        // Clears the cart on the server, keyed by the stored user_name, with an
                        // empty string if none is stored.
                        AppRequestQueue.get(buyNowActivity).add(new StringRequest(Request.Method.GET, "https://shop.example/store/clear_cart.php?user_name=" + Uri.encode(buyNowActivity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_name", "")), new ResponseCallback(4), new ClearCartHandler(buyNowActivity, 3)));
                        // Posted to the main looper to run 3000 ms later, whether or not the
                        // queued requests have completed.
                        new Handler(Looper.getMainLooper()).postDelayed(new OrderSuccessNavigator(buyNowActivity, 0), 3000L);
                        return;
                    } else {
                        String string2 = buyNowActivity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_email", "");
                        // A single-product order sends the activity's totalPrice as the price;
                        // ClearCartHandler modes 1 and 2 serve as the success and error listeners.
                        AppRequestQueue.get(buyNowActivity).add(new StringRequest(Request.Method.GET, "https://shop.example/store/confirm_order.php?name=" + Uri.encode(trim) + "&phone=" + Uri.encode(trim2) + "&email=" + Uri.encode(string2) + "&address=" + Uri.encode(trim3) + "&product_name=" + Uri.encode(buyNowActivity.product.name) + "&price=" + buyNowActivity.totalPrice + "&delivery_charge=" + buyNowActivity.deliveryCharge + "&quantity=" + buyNowActivity.quantity + "&payment_method=" + Uri.encode(charSequence), new ClearCartHandler(buyNowActivity, 1), new ClearCartHandler(buyNowActivity, 2)));
                        return;
                    }
                }
            case 2:
                CartFragment cartFragment = (CartFragment) obj2;
                // The payload Context is used only to build the intent.
                Context context = (Context) obj;
                Intent intent3 = new Intent(context, BuyNowActivity.class);
                intent3.putExtra("source", "cart");
                intent3.putExtra("subtotal", cartFragment.subtotal);
                intent3.putExtra("delivery_charge", cartFragment.deliveryCharge);
                intent3.putExtra("total_price", cartFragment.total);
                intent3.putParcelableArrayListExtra("cart_items", cartFragment.cartItems);
                // Launched through the fragment's result launcher so the fragment receives a
                // result from the buy-now screen.
                cartFragment.resultLauncher.launch(intent3);
                return;
            case 3:
                CategoryProductAdapter categoryProductAdapter = (CategoryProductAdapter) obj2;
                CategoryItem categoryItem = (CategoryItem) obj;
                Intent intent4 = new Intent(categoryProductAdapter.context, ProductListActivity.class);
                intent4.putExtra("item_key", categoryItem.itemKey);
                // Passes a copy of the whole static HomeFragment.products list together with the
                // category's item_key.
                intent4.putParcelableArrayListExtra("product_list", new ArrayList<>(HomeFragment.products));
                categoryProductAdapter.context.startActivity(intent4);
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) obj2;
                AlertDialog alertDialog = (AlertDialog) obj;
                // The dialog is dismissed first; finishAffinity then finishes this activity and
                // those beneath it in the task that share its affinity.
                alertDialog.dismiss();
                mainActivity.finishAffinity();
                return;
            default:
                CategoryProductAdapter categoryProductAdapter2 = (CategoryProductAdapter) obj2;
                CatalogProduct product2 = (CatalogProduct) obj;
                Intent intent5 = new Intent(categoryProductAdapter2.context, ProductDetailsActivity.class);
                intent5.putExtra("product", product2);
                categoryProductAdapter2.context.startActivity(intent5);
                return;
        }
    }
}
