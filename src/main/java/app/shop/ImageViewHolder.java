package app.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * The view fields stay null after construction until assigned.
 */
public final class ImageViewHolder extends j0.a0_2 {

    public ImageView imageView;
    public ImageButton editButton;
    public ImageButton deleteButton;

    public ImageViewHolder(View view) {
        super(view);
    }
}
