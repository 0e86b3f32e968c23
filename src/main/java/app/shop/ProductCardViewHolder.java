package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A product card of CategoryProductAdapter kind 1 (graphic_layout). The fields stay null until
 * the adapter assigns them.
 */
public final class ProductCardViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView nameText;
    public TextView priceText;
    public TextView quantityText;
    public TextView statusText;

    public ProductCardViewHolder(View view) {
        super(view);
    }
}
