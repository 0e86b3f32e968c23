/*
 * Uploads one slider image through ApiRequest. getParams supplies the slider id, and getByteData
 * supplies the image bytes under the key "image" with a fixed file name.
 */
package app.shop;

import com.belrelia.sbbrand.ImageSliderActivity;

import java.util.HashMap;
import java.util.Map;

public final class ImageUploadRequest extends ApiRequest {
    public final ImageSliderActivity activity;
    public final byte[] imageBytes;

    public ImageUploadRequest(
            ImageSliderActivity activity,
            String url,
            ImageSliderListener listener,
            ImageSliderListener errorListener,
            byte[] imageBytes
    ) {
        super(url, listener, errorListener);
        this.activity = activity;
        this.imageBytes = imageBytes;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        // The id is read from the activity when the parameters are built, not when the request is
        // constructed, so it reflects any later change to sliderId.
        int sliderId = this.activity.sliderId;
        // An id of 0 means a new slider image
        if (sliderId != 0) {
            params.put("id", String.valueOf(sliderId));
        }
        return params;
    }

    @Override
    public final HashMap getByteData() {
        HashMap data = new HashMap();
        ImageUpload upload = new ImageUpload();
        upload.fileName = "slider.png";
        upload.fileData = this.imageBytes;
        data.put("image", upload);
        return data;
    }
}
