/*
 * Bare RecyclerView row holder for a product line, with public fields for title, price, quantity,
 * total, thumbnail and the edit and delete buttons that the binding code fills and wires.
 */
package app.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view fields stay null after construction until assigned.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView priceText;
    public TextView qtyText;
    public TextView totalText;
    public ImageView thumbView;
    public ImageButton editButton;
    public ImageButton deleteButton;

    public ProductViewHolder(View view) {
        super(view);
    }
}
