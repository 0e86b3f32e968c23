/*
 * RecyclerView holder for an image row with edit and delete buttons. The constructor sets none of
 * the three fields, so they stay null until assigned.
 */
package app.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public ImageButton editButton;
    public ImageButton deleteButton;

    public ImageViewHolder(View view) {
        super(view);
    }
}
