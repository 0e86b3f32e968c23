/*
 * Runs the edit and delete buttons of one admin category row. The adapter's context must be an
 * AddCategoryActivity. Edit reopens that activity's category dialog with this category. Delete
 * first asks for confirmation and leaves the deletion to ConfirmClickListener kind 0.
 */
package app.shop;

import android.app.AlertDialog;
import android.view.View;

import com.belrelia.sbbrand.AddCategoryActivity;

public final class CategoryActionClickListener implements View.OnClickListener {

    // 0 opens the edit dialog, 1 asks to delete the category
    public final int kind;
    public final MultiTypeAdapter adapter;
    public final AdminCategory category;

    public CategoryActionClickListener(MultiTypeAdapter adapter, AdminCategory category, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // The cast runs for both kinds, so this listener may only be attached by the category
        // adapter.
        AddCategoryActivity activity = (AddCategoryActivity) this.adapter.context;
        switch (this.kind) {
            case 0:
                activity.showCategoryDialog(this.category);
                return;
            // Any kind other than 0 asks to delete. Cancel has no listener and only closes the
            // dialog.
            default:
                new AlertDialog.Builder(activity).setTitle("Confirm Delete").setMessage("Are you sure you want to delete category \"" + this.category.name + "\"?").setPositiveButton("Delete", new ConfirmClickListener(activity, this.category, 0)).setNegativeButton("Cancel", null).show();
                return;
        }
    }
}
