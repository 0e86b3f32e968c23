package callbacks;

import android.util.Log;

import com.android.volley.Response;

/**
 * Response listener of the checkout requests: kind 3 one placed order of a cart, kind 4 the cart
 * cleared after it. The checkout moves on by its own timer, so the answer is only logged.
 */
public final class ResponseCallback implements Response.Listener {
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 3:
                Log.d("Order", "Response: " + response);
                return;
            default:
                Log.d("ClearCart", "Response: " + response);
                return;
        }
    }
}
