package app.shop;

import android.view.View;

import com.belrelia.sbbrand.ProductDetailsActivity;

/**
 * Kind 10: after "Added to cart" (ResponseHandler kind 3) hides buy now and add to cart, puts
 * them back and hides the action layout again.
 */
public final class AddToCartButtonsReset implements Runnable {
    public final int kind;
    public final Object target;

    public AddToCartButtonsReset(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ProductDetailsActivity activity = (ProductDetailsActivity) this.target;
                activity.actionLayout.setVisibility(View.GONE);
                activity.buyNowButton.setVisibility(View.VISIBLE);
                activity.addToCartButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}
