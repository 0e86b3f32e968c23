/*
 * Drives the buttons of the online payment screen, with each instance fixed to one kind. On submit
 * it checks that a transaction id and a screenshot were given and reads the screenshot into a
 * Base64 string. It then builds one form per order, adds the shared buyer and payment fields, and
 * posts each form to confirm_online_order.php. Replies return to this object, which counts them
 * down in pending; the last one clears the server cart for cart checkouts and returns to
 * MainActivity. Any error hides the loading animation.
 */
package app.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import callbacks.ResponseCallback;
import network.AppRequestQueue;
import com.belrelia.sbbrand.MainActivity;
import com.belrelia.sbbrand.OnlinePaymentActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Online payment buttons: 0-2 pick bKash, Nagad, Rocket; 3 asks the storage permission (101), whose
 * grant opens the screenshot chooser; 4 sends the order(s) with the transaction id and the screenshot
 * (this object is the requests' listener); 5 goes back.
 */
public final class PaymentOptionClickListener implements View.OnClickListener, Response.Listener, Response.ErrorListener {
    public final OnlinePaymentActivity activity;
    public final int kind;
    /**
     * Number of posted orders still waiting for a reply; it is set once per submit, before the
     * requests are queued.
     */
    public int pending;

    public PaymentOptionClickListener(OnlinePaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        OnlinePaymentActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.selectPaymentMethod("bKash");
                return;
            case 1:
                activity.selectPaymentMethod("Nagad");
                return;
            case 2:
                activity.selectPaymentMethod("Rocket");
                return;
            case 3:
                // API 33 and later ask for READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE. The
                // result comes back to the activity under request code 101.
                activity.requestPermissions(new String[]{Build.VERSION.SDK_INT >= 33
                        ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"}, 101);
                return;
            case 4:
                String trxId = activity.transactionIdInput.getText().toString().trim();
                if (trxId.isEmpty()) {
                    Toast.makeText(activity, "Transaction ID দিন", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (activity.selectedScreenshot == null) {
                    Toast.makeText(activity, "পেমেন্টের স্ক্রিনশট দিন", Toast.LENGTH_SHORT).show();
                    return;
                }
                String screenshot;
                try {
                    // The whole image is read into memory and encoded once, and the same string is
                    // sent with every order. NO_WRAP keeps it on one line.
                    screenshot = Base64.encodeToString(ApiRequest.read(activity.getContentResolver().openInputStream(activity.selectedScreenshot)), Base64.NO_WRAP);
                } catch (Exception e) {
                    Toast.makeText(activity, "স্ক্রিনশট পড়া যায়নি", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = activity.getIntent();
                ArrayList orders = new ArrayList();
                if ("cart".equals(intent.getStringExtra("source"))) {
                    // one order per cart row, as the cash-on-delivery checkout sends them; the
                    // cart's delivery charge goes once, with the first row
                    for (Object obj : intent.getParcelableArrayListExtra("cart_items")) {
                        CartItem item = (CartItem) obj;
                        // For example, a row priced "100" with quantity 2 gives a line of 200.0.
                        // With a delivery charge of 60, the first form sends delivery_charge 60.0
                        // and every later row sends 0.0.
                        double line = Double.parseDouble(item.price) * item.quantity;
                        orders.add(order(item.productName, line, orders.isEmpty() ? activity.deliveryCharge : 0.0, item.quantity));
                    }
                } else {
                    // A single-product checkout sends one form with the activity's product, unit
                    // price, delivery charge and quantity.
                    orders.add(order(activity.productName, activity.productPrice, activity.deliveryCharge, activity.quantity));
                }
                activity.loadingAnimation.setVisibility(View.VISIBLE);
                activity.loadingAnimation.playAnimation();
                // Set before any request is added, so each reply decrements from the full count.
                this.pending = orders.size();
                for (Object obj : orders) {
                    ParamMap params = (ParamMap) obj;
                    params.put("name", intent.getStringExtra("name"));
                    params.put("phone", intent.getStringExtra("phone"));
                    params.put("address", intent.getStringExtra("address"));
                    params.put("email", activity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_email", ""));
                    params.put("payment_method", activity.selectedMethod);
                    params.put("trx_id", trxId);
                    params.put("screenshot", screenshot);
                    // Each request overrides getParams to return its own map, so that map's fields
                    // are sent as the POST form body.
                    AppRequestQueue.get(activity).add(new StringRequest(Request.Method.POST, "https://shop.example/store/confirm_online_order.php", this, this) {
                        @Override
                        public final Map getParams() {
                            return params;
                        }
                    });
                }
                return;
            default:
                activity.finish();
                return;
        }
    }

    private static ParamMap order(String productName, double price, double deliveryCharge, int quantity) {
        ParamMap params = new ParamMap();
        params.put("product_name", productName);
        params.put("price", String.valueOf(price));
        params.put("delivery_charge", String.valueOf(deliveryCharge));
        params.put("quantity", String.valueOf(quantity));
        return params;
    }

    @Override
    public final void onResponse(Object response) {
        OnlinePaymentActivity activity = this.activity;
        // Any reply counts as done; its body is not read. Only the reply that brings pending to 0
        // goes on.
        this.pending--;
        if (this.pending != 0) {
            return;
        }
        // Only a cart checkout empties the server cart, using the stored user name. That request
        // has its own listeners, and its result is not awaited before leaving.
        if ("cart".equals(activity.getIntent().getStringExtra("source"))) {
            String userName = activity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_name", "");
            AppRequestQueue.get(activity).add(new StringRequest(Request.Method.GET, "https://shop.example/store/clear_cart.php?user_name=" + Uri.encode(userName),
                    new ResponseCallback(4), new ClearCartErrorListener(3, activity)));
        }
        Toast.makeText(activity, "অর্ডার সফল হয়েছে", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("open_order_fragment", true);
        // CLEAR_TOP brings MainActivity back over the payment screens, and the open_order_fragment
        // extra is passed along with it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // pending is not decremented here, so after one failed post the success path never runs
        // for that submit.
        this.activity.loadingAnimation.setVisibility(View.GONE);
        Toast.makeText(this.activity, "অর্ডার সম্পন্ন হয়নি! অর্ডার করতে ইন্টারনেট চালু করুন।", Toast.LENGTH_SHORT).show();
    }
}
