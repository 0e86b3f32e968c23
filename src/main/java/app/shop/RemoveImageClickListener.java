/*
 * Each preview frame gets its own listener, which takes the frame out of the activity's image
 * container and drops its URI from both the new picks and the kept URL list. Because the frame may
 * hold either kind of image, both lists are tried.
 */
package app.shop;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.belrelia.sbbrand.AddProductActivity;

/**
 * Removes one preview from the product dialog, whether a new pick or a kept image.
 */
public final class RemoveImageClickListener implements View.OnClickListener {
    public final AddProductActivity activity;
    public final FrameLayout frame;
    public final Uri uri;

    public RemoveImageClickListener(AddProductActivity activity, FrameLayout frame, Uri uri) {
        this.activity = activity;
        this.frame = frame;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        this.activity.imageContainer.removeView(this.frame);
        this.activity.selectedImages.remove(this.uri);
        // Kept images are held as strings, so the URI is compared in its string form; removing an
        // item a list does not hold leaves that list unchanged.
        this.activity.existingImages.remove(this.uri.toString());
    }
}
