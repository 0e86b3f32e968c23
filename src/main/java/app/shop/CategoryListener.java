/*
 * Handles Volley replies for the category screen, with one class serving several requests told
 * apart by a mode number. onResponse treats mode 1 as a delete reply: it toasts the server message
 * and reloads on success. Every other mode is treated as a category list, which is appended to the
 * activity's categories and shown through the adapter. onErrorResponse picks a log tag per mode
 * and toasts the error, and mode 4 also hides the progress bar. The same number means different
 * things in the two callbacks, so a caller must choose the mode for the slot it fills.
 */
package app.shop;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrelia.sbbrand.AddCategoryActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryListener implements Response.ErrorListener, Response.Listener {
    public final int mode;
    public final AddCategoryActivity activity;

    public CategoryListener(AddCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        AddCategoryActivity cattrgoryAct = this.activity;
        // Mode 1 is what ConfirmClickListener passes as the success listener of a category delete,
        // and its error partner is mode 2.
        switch (mode) {
            case 1:
                AddCategoryActivity deleteActivity = cattrgoryAct;
                try {
                    JSONObject response2 = new JSONObject((String) response);
                    // The message toast shows for both outcomes, and optString yields an empty
                    // string when the key is absent. getString on status throws instead, which
                    // lands in the catch.
                    Toast.makeText(deleteActivity, response2.optString("message"), Toast.LENGTH_SHORT).show();
                    if (response2.getString("status").equals("success")) {
                        deleteActivity.loadCategories();
                    }
                } catch (Exception e) {
                    Log.e("DEL_PARSE", e.getMessage(), e);
                    Toast.makeText(deleteActivity, "Parsing error", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // The progress bar is hidden before parsing, so it disappears even when the body
                // is not valid JSON.
                cattrgoryAct.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject response3 = new JSONObject((String) response);
                    if (response3.getString("status").equals("success")) {
                        // Each entry must carry id, title, item_key, image_url and created_at. A
                        // missing key throws, so rows appended before it stay in the list but the
                        // adapter is not notified.
                        JSONArray catList = response3.getJSONArray("categories");
                        for (int i = 0; i < catList.length(); i++) {
                            JSONObject category = catList.getJSONObject(i);
                            int id = category.getInt("id");
                            String title = category.getString("title");
                            String itemKey = category.getString("item_key");
                            String imageUrl = category.getString("image_url");
                            category.getString("created_at");
                            AdminCategory catItem = new AdminCategory();
                            catItem.id = id;
                            catItem.name = title;
                            catItem.imageUrl = itemKey;
                            catItem.description = imageUrl;
                            cattrgoryAct.categories.add(catItem);
                        }
                        cattrgoryAct.adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(cattrgoryAct, response3.optString("message", "No categories"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("JSON_ERR", e.getMessage(), e);
                    Toast.makeText(cattrgoryAct, "Parsing error", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AddCategoryActivity act = this.activity;
        // Mode 0 is the add error and 2 the delete error. Mode 5 falls to default and is the
        // update error, as the callers here use them.
        switch (mode) {
            case 0:
                Log.e("ADD_CAT_ERR", error.toString());
                Toast.makeText(act, "Server error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Log.e("DEL_ERR", error.toString());
                Toast.makeText(act, "Server error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 4:
                // Only mode 4 hides the progress bar on failure, which pairs with the list branch
                // of onResponse hiding it on success.
                act.progressBar.setVisibility(View.GONE);
                Log.e("VOLLEY", error.toString());
                Toast.makeText(act, "Server error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:
                Log.e("UPD_ERR", error.toString());
                Toast.makeText(act, "Server error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
