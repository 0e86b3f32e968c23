/*
 * RecyclerView holder with six view fields: date, action button, order ID, items, total and
 * status. The constructor sets only the item view, so the six fields stay null until assigned.
 */
package app.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class UserViewHolder extends RecyclerView.ViewHolder {

    public TextView dateText;
    public Button actionButton;
    public TextView orderIdText;
    public TextView itemsText;
    public TextView totalText;
    public TextView statusText;

    public UserViewHolder(View view) {
        super(view);
    }
}
