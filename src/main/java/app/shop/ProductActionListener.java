/*
 * Click handler for a product row's edit and delete buttons, reaching AddProductActivity through
 * the adapter's userContext. Mode 0 opens the activity's product dialog for this product. Other
 * modes first ask for confirmation, then hand the delete to ConfirmClickListener in mode 1.
 */
package app.shop;

import network.AppContextHolder;

import android.app.AlertDialog;
import android.view.View;

import com.belrelia.sbbrand.AddProductActivity;

public final class ProductActionListener implements View.OnClickListener {

    // 0 edits the product, any other mode asks to delete it
    public final int mode;
    public final MultiTypeAdapter adapter;
    public final Product product;

    public ProductActionListener(MultiTypeAdapter adapter, Product product, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AppContextHolder holder = (AppContextHolder) this.adapter.userContext;
                // With a null userContext the click does nothing instead of throwing.
                if (holder != null) {
                    AddProductActivity activity = (AddProductActivity) holder.activity;
                    int defaultInt = AddProductActivity.DEFAULT_INT;
                    activity.showProductDialog(this.product);
                }
                return;
            }
            default: {
                AppContextHolder holder = (AppContextHolder) this.adapter.userContext;
                if (holder != null) {
                    // The product name is quoted in the message. Cancel has no listener, so it
                    // only dismisses the dialog.
                    new AlertDialog.Builder((AddProductActivity) holder.activity).setTitle("Confirm Delete").setMessage("Are you sure you want to delete product \"" + this.product.productName + "\"?").setPositiveButton("Delete", new ConfirmClickListener(holder, this.product, 1)).setNegativeButton("Cancel", null).show();
                }
                return;
            }
        }
    }
}
