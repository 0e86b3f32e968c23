/*
 * Handles the server reply after a category is added (mode 0) or updated (any other mode), and the
 * two branches differ only in their log tag. The reply is parsed as JSON and its message toasted.
 * On a success status the dialog is closed, the list reloaded and the picked image cleared. Any
 * other status leaves the dialog open so the user can correct and resend.
 */
package app.shop;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import com.belrelia.sbbrand.AddCategoryActivity;

import org.json.JSONObject;

public final class CategorySaveListener implements Response.Listener {
    public final int mode;
    public final AddCategoryActivity activity;
    public final AlertDialog dialog;

    public CategorySaveListener(AddCategoryActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        switch (mode) {
            case 0:
                AddCategoryActivity addActivity = this.activity;

                try {
                    JSONObject result = new JSONObject((String) response);
                    Toast.makeText(addActivity, result.optString("message"), Toast.LENGTH_SHORT).show();
                    // status is required: getString throws when it is missing, which lands in the
                    // catch and keeps the dialog open.
                    if (result.getString("status").equals("success")) {
                        this.dialog.dismiss();
                        addActivity.loadCategories();
                        // SaveCategoryClickListener encodes selectedImage whenever it is non-null,
                        // so without this reset a stale bitmap would go out with the next save.
                        addActivity.selectedImage = null;
                    }
                } catch (Exception e) {
                    Log.e("ADD_CAT_PARSE", e.getMessage(), e);
                    Toast.makeText(addActivity, "Parsing error", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                AddCategoryActivity updateActivity = this.activity;

                try {
                    JSONObject result = new JSONObject((String) response);
                    Toast.makeText(updateActivity, result.optString("message"), Toast.LENGTH_SHORT).show();
                    if (result.getString("status").equals("success")) {
                        this.dialog.dismiss();
                        updateActivity.loadCategories();
                        updateActivity.selectedImage = null;
                    }
                } catch (Exception e) {
                    Log.e("UPD_PARSE", e.getMessage(), e);
                    Toast.makeText(updateActivity, "Parsing error", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
