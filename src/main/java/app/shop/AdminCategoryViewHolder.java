package app.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the admin category list; the adapter assigns the views.
 */
public final class AdminCategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView nameText;
    public TextView descriptionText;
    public ImageButton editButton;
    public ImageButton deleteButton;

    public AdminCategoryViewHolder(View view) {
        super(view);
    }
}
