/*
 * Saves the category dialog: it checks the two trimmed fields, encodes any picked image, and sends
 * an add or an update request depending on whether a category was given. The dialog is not closed
 * here. CategorySaveListener closes it once the server reports success, and an empty field only
 * shows a toast and leaves it open.
 */
package app.shop;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belrelia.sbbrand.AddCategoryActivity;

import java.io.ByteArrayOutputStream;

import network.AppRequestQueue;

public final class SaveCategoryClickListener implements View.OnClickListener {
    public final AddCategoryActivity activity;
    public final EditText titleField;
    public final EditText keyField;
    public final AdminCategory category;

    public SaveCategoryClickListener(
            AddCategoryActivity activity,
            EditText titleField,
            EditText keyField,
            AdminCategory category
    ) {
        this.activity = activity;
        this.titleField = titleField;
        this.keyField = keyField;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        String title = this.titleField.getText().toString().trim();

        String itemKey = this.keyField.getText().toString().trim();

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(itemKey)) {
            Toast.makeText(this.activity, "Title and Key are required", Toast.LENGTH_SHORT).show();
            return;
        }

        String imageBase64 = null;
        if (this.activity.selectedImage != null) {
            Bitmap bmp = this.activity.selectedImage;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The bitmap is re-encoded as JPEG at quality 80 before Base64, and Base64.DEFAULT
            // wraps the encoded text with line breaks.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] bytes = baos.toByteArray();
            imageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        }

        // No category means a new one is added, otherwise the existing one is updated
        if (this.category == null) {
            // Success replies from an add go to CategorySaveListener mode 0 and failures to
            // CategoryListener mode 0.
            CategoryUploadRequest request = new CategoryUploadRequest(
                    this.activity.urlAddCategory,
                    new CategorySaveListener(this.activity, this.activity.dialog, 0),
                    new CategoryListener(this.activity, 0),
                    title,
                    itemKey,
                    imageBase64
            );
            AppRequestQueue.get(this.activity).add(request);
        } else {
            int itemId = this.category.id;
            // The update reuses ProductUploadRequest with the category id. Its failures go to
            // CategoryListener mode 5, which falls to the default branch and logs under UPD_ERR.
            ProductUploadRequest request2 = new ProductUploadRequest(
                    this.activity.urlUpdateCategory,
                    new CategorySaveListener(this.activity, this.activity.dialog, 1),
                    new CategoryListener(this.activity, 5),
                    itemId,
                    title,
                    itemKey,
                    imageBase64
            );
            AppRequestQueue.get(this.activity).add(request2);
        }
    }
}
