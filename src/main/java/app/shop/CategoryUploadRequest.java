/*
 * A form request that adds a category, sending its title, key and, when one was picked, a Base64
 * image.
 */
package app.shop;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CategoryUploadRequest extends StringRequest {
    public final String title;
    public final String itemKey;
    public final String imageBase64;

    public CategoryUploadRequest(
            String url,
            CategorySaveListener successListener,
            CategoryListener errorListener,
            String title,
            String itemKey,
            String imageBase64
    ) {
        // Method 1 is Volley's Request.Method.POST, so the map from getParams becomes the
        // form-encoded body.
        super(1, url, successListener, errorListener);
        this.title = title;
        this.itemKey = itemKey;
        this.imageBase64 = imageBase64;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("title", title);
        params.put("item_key", itemKey);
        // With no image the field is left out entirely rather than sent empty.
        if (imageBase64 != null) {
            params.put("image_base64", imageBase64);
        }
        return params;
    }
}
