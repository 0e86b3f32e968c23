/*
 * Posts a new delivery status for one item to a caller-given URL, sending the item ID as id and
 * the status as delivery_status. The same StatusCallback type serves as both the success and the
 * error listener.
 */
package app.shop;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class DeliveryStatusRequest extends StringRequest {

    public final String itemId;
    public final String deliveryStatus;

    public DeliveryStatusRequest(String url, StatusCallback successListener, StatusCallback errorListener,
                                 String itemId, String deliveryStatus) {
        super(1, url, successListener, errorListener);
        this.itemId = itemId;
        this.deliveryStatus = deliveryStatus;
    }

    @Override
    public final Map getParams() {
        // Volley calls this while encoding the POST body, and a fresh map is built on each call.
        HashMap params = new HashMap();
        params.put("id", this.itemId);
        params.put("delivery_status", this.deliveryStatus);
        return params;
    }
}
