/*
 * RecyclerView holder for one order row, with text fields, an image, a delete button and a status
 * spinner. The constructor sets only the item view, so every field is null until bound.
 */
package app.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {

    public TextView addressText;
    public TextView dateText;
    public ImageView imageView;
    public TextView nameText;
    public TextView priceText;
    public TextView quantityText;
    public TextView totalText;
    public TextView statusText;
    public ImageButton deleteButton;
    public Spinner statusSpinner;

    public OrderViewHolder(View view) {
        super(view);
    }
}
