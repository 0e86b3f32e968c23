/*
 * Holds a category row's image and title views, both null until assigned outside the constructor.
 */
package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;
    public CategoryViewHolder(View view) {
        super(view);
    }
}
