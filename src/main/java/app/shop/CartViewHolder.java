/*
 * Holds references to the views of one cart row. The constructor only stores the row view, so
 * every field stays null until whoever creates the holder assigns it.
 */
package app.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CartViewHolder extends RecyclerView.ViewHolder {
    public ImageButton decreaseButton;
    public ImageButton increaseButton;
    public TextView nameText;
    public TextView priceText;
    public ImageView productImage;
    public ImageView removeIcon;
    public TextView quantityText;
    public TextView totalText;
    public CartViewHolder(View view) {
        super(view);
    }
}
