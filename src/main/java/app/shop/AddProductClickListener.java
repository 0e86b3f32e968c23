/*
 * Runs the two buttons of the product admin screen on the given AddProductActivity, choosing the
 * action by kind.
 */
package app.shop;

import android.content.Intent;
import android.view.View;

import com.belrelia.sbbrand.AddProductActivity;

public final class AddProductClickListener implements View.OnClickListener {
    // 0 opens the dialog for a new product, 1 picks images for the open dialog
    public final int kind;
    public final AddProductActivity activity;

    public AddProductClickListener(AddProductActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // null stands for no existing product. DialogShowListener then sends the form to
                // the add URL with id 0.
                this.activity.showProductDialog(null);
                return;
            // Every kind other than 0 lands here. The picker may return several images, and they
            // come back to the activity's result with request code 1002.
            default:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                this.activity.startActivityForResult(intent, 1002);
                return;
        }
    }
}
