/*
 * Carries one product's form values into an ApiRequest: getParams supplies the text fields and the
 * kept image list, and getByteData supplies each newly picked picture as a numbered file part. A
 * productId of 0 marks a new product, so no id is sent. Both maps are rebuilt on every call from
 * the final fields. The constructor stores the caller's lists as given, so their contents at call
 * time are what gets sent.
 */
package app.shop;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds (id 0) or updates a product: its fields, the kept image URLs and the newly picked images.
 */
public final class ProductSaveRequest extends ApiRequest {
    public final int productId;
    public final String name;
    public final String itemKey;
    public final String price;
    public final String discountPrice;
    public final String description;
    public final ArrayList<String> keptImages;
    public final ArrayList<byte[]> newImages;

    public ProductSaveRequest(String url, ProductResponseListener listener, ProductResponseListener errorListener,
                              int productId, String name, String itemKey, String price, String discountPrice,
                              String description, ArrayList<String> keptImages, ArrayList<byte[]> newImages) {
        super(url, listener, errorListener);
        this.productId = productId;
        this.name = name;
        this.itemKey = itemKey;
        this.price = price;
        this.discountPrice = discountPrice;
        this.description = description;
        this.keptImages = keptImages;
        this.newImages = newImages;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        // Id 0 is left out so the request reads as an add; any other id, e.g. 42, is sent as the
        // string "42".
        if (productId != 0) {
            params.put("id", String.valueOf(productId));
        }
        params.put("product_name", name);
        params.put("item_key", itemKey);
        params.put("price", price);
        params.put("discount_price", discountPrice);
        params.put("description", description);
        // The kept image URLs travel as one JSON array string, e.g. two URLs become
        // ["a.jpg","b.jpg"] and an empty list becomes "[]".
        params.put("existing_images", new JSONArray(keptImages).toString());
        return params;
    }

    @Override
    public final HashMap getByteData() {
        HashMap data = new HashMap();
        // Part key and file name share the index, so the third new image becomes part "image2"
        // named "product2.jpg"; an empty list yields an empty map.
        for (int i = 0; i < newImages.size(); i++) {
            ImageUpload upload = new ImageUpload();
            upload.fileName = "product" + i + ".jpg";
            upload.fileData = newImages.get(i);
            data.put("image" + i, upload);
        }
        return data;
    }
}
