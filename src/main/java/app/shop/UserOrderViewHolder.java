package app.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the user's orders (OrderAdapter kind 1). The fields stay null until the adapter assigns them.
 */
public final class UserOrderViewHolder extends RecyclerView.ViewHolder {
    public TextView orderIdView;
    public TextView nameView;
    public TextView phoneView;
    public TextView productView;
    public TextView statusView;
    public TextView quantityView;
    public TextView priceView;
    public ImageView screenshotView;
    public Button cancelButton;

    public UserOrderViewHolder(View view) {
        super(view);
    }
}
