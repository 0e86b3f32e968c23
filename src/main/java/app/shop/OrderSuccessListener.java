package app.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import network.AppRequestQueue;

public final class OrderSuccessListener implements c.b_2 {
    public final CartFragment fragment;

    public OrderSuccessListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f(Object obj) {
        c.a_2 result = (c.a_2) obj;
        if (result.f == -1) {
            Intent intent = result.g;
            if (intent != null && intent.getBooleanExtra("order_success", false)) {
                CartFragment cartFragment = this.fragment;
                Context context = cartFragment.getContext();
                if (context != null) {
                    String string = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("user_name", "");
                    if (!string.isEmpty()) {
                        String str = "https://shop-api.example/store/clear_cart.php?user_name=" + Uri.encode(string);
                        StringRequest request = new StringRequest(Request.Method.GET, str, new CartLoadListener(cartFragment, context, 2), new ClearCartErrorListener(3, context));
                        AppRequestQueue.get(context).add(request);
                    }
                }
            }
        }
    }
}
