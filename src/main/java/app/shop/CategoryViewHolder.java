package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CategoryViewHolder extends j0.a0_2 {
    public ImageView image;
    public TextView title;
    public CategoryViewHolder(View view) {
        super(view);
    }
}
