/*
 * Handles both outcomes of a Volley string request made from BuyNowActivity. A response of any
 * content shows the activity's loading view and plays its animation. Three seconds later, on the
 * main thread, it runs OrderSuccessNavigator in its toast mode. A failure shows one of three fixed
 * toasts picked by mode, and only the default branch also logs the error.
 */
package app.shop;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrelia.sbbrand.BuyNowActivity;

public final class ClearCartHandler implements Response.ErrorListener, Response.Listener {

    // selects the error message shown on failure
    public final int mode;
    public final BuyNowActivity activity;

    public ClearCartHandler(BuyNowActivity buyNowActivity, int mode) {
        this.mode = mode;
        this.activity = buyNowActivity;
    }

    @Override
    public void onResponse(Object obj) {
        // Success does not depend on the body's content.
        String str = (String) obj;
        BuyNowActivity buyNowActivity = this.activity;
        buyNowActivity.loadingView.setVisibility(View.VISIBLE);
        buyNowActivity.loadingView.playAnimation();
        // The loading animation stays on screen for 3000 ms before navigation. The Handler is
        // bound to the main looper because the navigator starts an activity and shows a toast.
        new Handler(Looper.getMainLooper()).postDelayed(new OrderSuccessNavigator(buyNowActivity, 1), 3000L);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            case 0: {
                int defaultCode = BuyNowActivity.DEFAULT_CODE;
                Toast.makeText(this.activity, "\u0995\u09bf\u099b\u09c1 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09a8\u09bf!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Modes 0 and 2 only show a toast; mode 1 and any other value fall to the default
            // branch.
            case 2: {
                int defaultCode = BuyNowActivity.DEFAULT_CODE;
                Toast.makeText(this.activity, "\u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09a8\u09bf! \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8\u0964", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                int defaultCode = BuyNowActivity.DEFAULT_CODE;
                // This logs under the tag ClearCart with the VolleyError's toString, which gives
                // its class name and message.
                Log.e("ClearCart", "Error: " + volleyError.toString());
                Toast.makeText(this.activity, "\u0995\u09be\u09b0\u09cd\u099f \u0996\u09be\u09b2\u09bf \u0995\u09b0\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
