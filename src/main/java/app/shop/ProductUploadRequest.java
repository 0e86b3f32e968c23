/*
 * Sends a category edit as a form POST (method 1) through Volley's StringRequest, with the reply
 * going to the success listener and failures to the error listener. getParams rebuilds the form on
 * each call from the fields the constructor stores.
 */
package app.shop;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Updates a category: id, title, item_key and, when a new picture was picked, image_base64.
 */
public final class ProductUploadRequest extends StringRequest {
    public final int itemId;
    public final String title;
    public final String itemKey;
    public final String imageBase64;

    public ProductUploadRequest(
            String url,
            CategorySaveListener successListener,
            CategoryListener errorListener,
            int itemId,
            String title,
            String itemKey,
            String imageBase64
    ) {
        super(1, url, successListener, errorListener);
        this.itemId = itemId;
        this.title = title;
        this.itemKey = itemKey;
        this.imageBase64 = imageBase64;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("id", String.valueOf(itemId));
        params.put("title", title);
        params.put("item_key", itemKey);
        // A null image means no new picture was picked, so the field is left out and only id,
        // title and item_key are sent.
        if (imageBase64 != null) {
            params.put("image_base64", imageBase64);
        }
        return params;
    }
}
