/*
 * Leaves BuyNowActivity for MainActivity, asking it to open the order fragment, then finishes the
 * current screen. Mode 0 also sets RESULT_OK with an order_success extra for whoever started the
 * activity, while other modes show a fixed success toast instead. ClearCartHandler posts it in the
 * toast mode after a three-second delay.
 */
package app.shop;

import android.content.Intent;
import android.widget.Toast;

import com.belrelia.sbbrand.BuyNowActivity;
import com.belrelia.sbbrand.MainActivity;

public final class OrderSuccessNavigator implements Runnable {

    // 0 reports the result to the caller, any other mode shows a success toast
    public final int mode;
    public final BuyNowActivity activity;

    public OrderSuccessNavigator(BuyNowActivity buyNowActivity, int mode) {
        this.mode = mode;
        this.activity = buyNowActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                BuyNowActivity activity = this.activity;
                int defaultCode = BuyNowActivity.DEFAULT_CODE;
                // setResult must run before finish for the result to reach the caller; -1 is
                // Activity.RESULT_OK.
                activity.setResult(-1, new Intent().putExtra("order_success", true));
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("open_order_fragment", true);
                // CLEAR_TOP removes the activities above an existing MainActivity in its task, and
                // with this activity finished, Back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            default: {
                BuyNowActivity activity = this.activity;
                int defaultCode = BuyNowActivity.DEFAULT_CODE;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("open_order_fragment", true);
                // The toast is shown before finish; a Toast is not tied to the activity window, so
                // it stays visible after the screen closes.
                Toast.makeText(activity, "\u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }
}
