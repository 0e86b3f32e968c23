/*
 * Validates and sends the add or edit product form of AddProductActivity. Once the dialog is
 * shown, onShow points its positive button at this listener in place of the default handler, so a
 * refused form leaves the dialog open. onClick checks the required fields, reads every newly
 * picked image into memory and queues one ProductSaveRequest. product decides whether the request
 * goes to the add URL or the update URL.
 */
package app.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.belrelia.sbbrand.AddProductActivity;

import java.util.ArrayList;

import network.AppRequestQueue;

/**
 * Takes over the product dialog's save button, so the dialog stays open when the form is refused.
 * A save sends the form, the kept images of an edited product and the newly picked ones.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener, View.OnClickListener {
    public final AddProductActivity activity;
    public final EditText nameField;
    public final EditText descriptionField;
    public final EditText priceField;
    public final EditText discountField;
    public final Spinner categorySpinner;
    /**
     * product is null for a new product. Otherwise its productId is sent to the update URL.
     */
    public final Product product;

    public DialogShowListener(AddProductActivity activity, EditText nameField, EditText descriptionField, EditText priceField,
                              EditText discountField, Spinner categorySpinner, Product product) {
        this.activity = activity;
        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.priceField = priceField;
        this.discountField = discountField;
        this.categorySpinner = categorySpinner;
        this.product = product;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // activity.dialog must already be the dialog being shown. getButton only returns the
        // button after show(), which is why this step runs in onShow.
        this.activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        AddProductActivity act = this.activity;
        String name = this.nameField.getText().toString().trim();
        String price = this.priceField.getText().toString().trim();
        String discount = this.discountField.getText().toString().trim();
        Object category = this.categorySpinner.getSelectedItem();
        // Description is optional, but a blank discount is refused, so a value must be typed even
        // when there is no discount. category is the selected spinner item and is later cast to
        // String.
        if (name.isEmpty() || price.isEmpty() || discount.isEmpty() || category == null) {
            Toast.makeText(act, "Name, price, discount and category are required", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<byte[]> newImages = new ArrayList<>();
        // Every picked image is read before anything is sent. If any one read fails, nothing is
        // sent and the dialog stays open.
        try {
            for (Uri uri : act.selectedImages) {
                newImages.add(ApiRequest.read(act.getContentResolver().openInputStream(uri)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(act, "Image load failed", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new product sends id 0. Replies go to ProductResponseListener kind 0 on success and
        // kind 1 on error. existingImages is copied, so later changes to the activity's list do
        // not alter this request.
        ProductSaveRequest request = new ProductSaveRequest(
                this.product == null ? act.urlAddProduct : act.urlUpdateProduct,
                new ProductResponseListener(act, 0),
                new ProductResponseListener(act, 1),
                this.product == null ? 0 : this.product.productId,
                name,
                (String) category,
                price,
                discount,
                this.descriptionField.getText().toString().trim(),
                new ArrayList<>(act.existingImages),
                newImages
        );
        AppRequestQueue.get(act).add(request);
    }
}
