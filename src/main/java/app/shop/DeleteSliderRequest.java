package app.shop;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs one id to a delete endpoint: kind 0 a category, 1 a product (both with the caller's URL),
 * 2 a home slider image.
 */
public final class DeleteSliderRequest extends StringRequest {
    public final int kind;
    public final int itemId;

    public DeleteSliderRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, int itemId, int kind) {
        super(1, url, listener, errorListener);
        this.kind = kind;
        this.itemId = itemId;
    }

    public DeleteSliderRequest(ImageSliderListener listener, ImageSliderListener errorListener, int imageId) {
        this("https://shop-api.example/store/admin/delete_slider.php", listener, errorListener, imageId, 2);
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("id", String.valueOf(this.itemId));
        return params;
    }
}
