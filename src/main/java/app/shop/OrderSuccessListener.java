package app.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
                Context context = cartFragment.i();
                if (context != null) {
                    String string = context.getSharedPreferences("MyAppPrefs", 0).getString("user_name", "");
                    if (!string.isEmpty()) {
                        String str = "https://shop-api.example/store/clear_cart.php?user_name=" + Uri.encode(string);
                        I0.i_2 request = new I0.i_2(0, str, new CartLoadListener(cartFragment, context, 2), new S.d(3, context));
                        com.bumptech.glide.d.c0(context).a(request);
                    }
                }
            }
        }
    }
}
