/*
 * Handles a slider response for HomeFragment. It appends each image_url from the sliders array to
 * the list it was given and passes that list to sliderView. It then replaces the slider table's
 * rows with the same URLs, which the offline branch reads on later launches. Finally it marks the
 * slider step loaded and calls checkAllLoaded.
 */
package app.shop;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import network.AppContextHolder;
import slider.SliderImage;

public final class SlidersResponseListener implements Response.Listener {

    /**
     * এখানে HomeFragment Class কে Fragment ভাবে Utilize করার মাধ্যম
     */
    public final HomeFragment fragment;
    public final ArrayList sliders;
    public final AppContextHolder dbHolder;

    public SlidersResponseListener(HomeFragment fragment, ArrayList sliders, AppContextHolder dbHolder) {
        this.fragment = fragment;
        this.sliders = sliders;
        this.dbHolder = dbHolder;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject object = (JSONObject) obj;

        // ফ্র্যাগমেন্ট যুক্ত না থাকলে কিছুই করা হবে না
        if (!this.fragment.isAdded()) {
            // Returning here leaves sliderLoaded unset.
            return;
        }
        // Any status other than success skips parsing and the table write but still marks the
        // slider step loaded below, so the old table rows stay.
        if ("success".equals(object.optString("status"))) {
            JSONArray slidersArray = object.optJSONArray("sliders");
            if (slidersArray != null) {
                for (int i = 0; i < slidersArray.length(); i++) {
                    JSONObject slideObj = slidersArray.optJSONObject(i);
                    // Entries that are not JSON objects are skipped instead of failing the whole
                    // list.
                    if (slideObj != null) {
                        String imageUrl = slideObj.optString("image_url");
                        this.sliders.add(new SliderImage(imageUrl, 1));
                    }
                }
            }
            this.fragment.sliderView.a(this.sliders, 1);

            ShopDatabase database = (ShopDatabase) this.dbHolder.activity;
            SQLiteDatabase db = database.getWritableDatabase();
            // The delete and the inserts share one transaction. If an insert throws,
            // endTransaction runs without setTransactionSuccessful, the changes roll back, and the
            // previous rows remain.
            db.beginTransaction();
            try {
                ((ShopDatabase) this.dbHolder.activity).getWritableDatabase().delete("slider", null, null);

                Iterator iterator = this.sliders.iterator();
                while (iterator.hasNext()) {
                    SliderImage s = (SliderImage) iterator.next();
                    ContentValues contentSliderValues = new ContentValues();
                    contentSliderValues.put("image_url", s.imageUrl);
                    db.insert("slider", null, contentSliderValues);
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        }
        fragment.sliderLoaded = true;
        fragment.checkAllLoaded();
    }

}
