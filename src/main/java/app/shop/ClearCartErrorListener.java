/*
 * Reports a failed cart-clearing request. Every kind logs the error under ClearCart and shows a
 * short toast on target, which must be a Context.
 */
package app.shop;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener. Kind 3: the cart could not be cleared after an order.
 */
public final class ClearCartErrorListener implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public ClearCartErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // kind is not checked; all values take the default branch.
        switch (this.kind) {
            default:
                Log.e("ClearCart", "Error: " + error);
                Toast.makeText((Context) this.target, "কার্ট খালি করতে সমস্যা হচ্ছে", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
