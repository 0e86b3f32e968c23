package app.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The view fields stay null after construction until assigned.
 */
public final class ProductViewHolder extends j0.a0_2 {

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
