package widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * One picture of FullScreenImageActivity (OrderAdapter kind 0 builds it in code).
 */
public final class FullImageView extends ImageView {

    public FullImageView(Context context) {
        super(context);
    }
}
