/*
 * Spinner listener that ignores the first selection callback and then, for each later selection,
 * sends a DeliveryStatusRequest with the chosen status for one order, using StatusCallback for
 * both success and error.
 */
package app.shop;

import android.view.View;
import android.widget.AdapterView;

import com.belrelia.sbbrand.OrderListActivity;

import network.AppRequestQueue;

public final class StatusSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final String[] statuses;
    public final OrderInfo order;
    public final MultiTypeAdapter owner;
    // Skips the selection callback fired when the spinner is first set up
    public boolean ignoreFirst;

    public StatusSpinnerListener(MultiTypeAdapter owner, String[] statuses, OrderInfo order) {
        this.owner = owner;
        this.statuses = statuses;
        this.order = order;
        // Starts true so the single callback fired during setup is dropped; each later selection
        // sends a request.
        this.ignoreFirst = true;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (ignoreFirst) {
            ignoreFirst = false;
            return;
        }
        // position indexes statuses, so the array must list the spinner's entries in the same
        // order.
        String newStatus = statuses[position];
        String orderId = order.orderId;
        MultiTypeAdapter owner = this.owner;
        StatusCallback successListener = new StatusCallback(owner);
        StatusCallback errorListener = new StatusCallback(owner);
        // owner.userContext must be a String or the cast fails; the request goes to the queue of
        // the adapter's OrderListActivity.
        DeliveryStatusRequest request = new DeliveryStatusRequest((String) owner.userContext, successListener, errorListener, orderId, newStatus);
        AppRequestQueue.get((OrderListActivity) owner.context).add(request);
    }

    /**
     * Clearing the selection sends no request.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
