package app.shop;

import android.view.View;
import android.widget.Toast;

import com.belrelia.sbbrand.ProductDetailsActivity;

/**
 * Product details buttons: 0 lowers the quantity (never below 1), 1 raises it, 2 marks or unmarks
 * the product for the wishlist (the button's selected state; the app keeps no wishlist).
 */
public final class ProductDetailsClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;
    public final int kind;

    public ProductDetailsClickListener(ProductDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.quantityInput.setText(String.valueOf(Math.max(activity.getQuantity() - 1, 1)));
                return;
            case 1:
                activity.quantityInput.setText(String.valueOf(activity.getQuantity() + 1));
                return;
            default: {
                boolean added = !view.isSelected();
                view.setSelected(added);
                Toast.makeText(activity, added ? "উইশলিস্টে যোগ করা হয়েছে" : "উইশলিস্ট থেকে সরানো হয়েছে", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
