/*
 * Click handler for one cart row, with kind choosing the action. Kind 0 lowers the quantity, kind
 * 1 raises it, and any other kind opens a confirmation dialog whose Yes button hands removal to
 * ConfirmClickListener. Quantity changes are local: the item is mutated, its row is redrawn and
 * totals are recomputed through the fragment reached via the adapter's userContext. No request is
 * sent from here.
 */
package app.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class QuantityClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final CartItem item;
    public final int position;
    public final int kind;

    public QuantityClickListener(MultiTypeAdapter adapter, CartItem item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CartItem cartItem = this.item;
                int quantity = cartItem.quantity;
                // quantity never drops below one
                if (quantity > 1) {
                    cartItem.quantity = quantity - 1;
                    break;
                }
                // At quantity 1 this return also skips the redraw and the totals, so nothing
                // changes on screen.
                return;
            case 1:
                CartItem increasedItem = this.item;
                increasedItem.quantity++;
                break;
            default:
                // Passing null for No means that button only closes the dialog.
                new AlertDialog.Builder((Context) this.adapter.context).setTitle("Remove Item").setMessage("Are you sure you want to remove this item?").setPositiveButton("Yes", new ConfirmClickListener(this.adapter, this.item, this.position)).setNegativeButton("No", (DialogInterface.OnClickListener) null).show();
                return;
        }
        // Example: quantity 2 at price "150" becomes 3 on increase, the row at the stored position
        // is rebound, and the subtotal rises by 150.
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        multiTypeAdapter.notifyItemChanged(this.position);
        ((OrderSuccessListener) multiTypeAdapter.userContext).fragment.updateTotals();
    }
}
