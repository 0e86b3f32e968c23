/*
 * Once the category dialog is on screen, this hands its positive button to
 * SaveCategoryClickListener along with the two input fields and the category being edited. Because
 * the button's own listener is replaced, pressing it no longer closes the dialog by default.
 */
package app.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.belrelia.sbbrand.AddCategoryActivity;

public final class CategoryDialogShowListener implements DialogInterface.OnShowListener {
    public final AddCategoryActivity activity;
    public final EditText emailField;
    public final EditText keyField;
    public final AdminCategory category;

    public CategoryDialogShowListener(
            AddCategoryActivity activity,
            EditText emailField,
            EditText keyField,
            AdminCategory category
    ) {
        this.activity = activity;
        this.emailField = emailField;
        this.keyField = keyField;
        this.category = category;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Replaces the default click handling so the dialog stays open on validation errors
        Button okBtn = this.activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // getButton returns null until the dialog has been shown, which is why this runs in
        // onShow. The button is looked up on activity.dialog, so that field must hold the dialog
        // this listener is attached to. emailField goes in the title slot, so its text becomes the
        // category title.
        okBtn.setOnClickListener(
                new SaveCategoryClickListener(this.activity, this.emailField, this.keyField, this.category)
        );
    }
}
