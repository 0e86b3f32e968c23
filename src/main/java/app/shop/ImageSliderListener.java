/*
 * Handles Volley replies for the slider image screen, with one mode number per request. On
 * success, mode 2 rebuilds imageList from the server's data array. Every other mode hides the
 * progress bar and asks the activity to load the images again. On error, each mode hides the
 * progress bar and shows a toast chosen by mode: 1 for upload, 3 for loading, anything else for
 * delete.
 */
package app.shop;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrelia.sbbrand.ImageSliderActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageSliderListener implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final ImageSliderActivity activity;

    public ImageSliderListener(ImageSliderActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        switch (mode) {
            case 0:
                activity.progressBar.setVisibility(View.GONE);
                activity.loadImages();
                break;
            case 2:
                activity.progressBar.setVisibility(View.GONE);
                // Clearing first means a reply such as {"data":[{"id":5,"image_url":"x.png"}]}
                // leaves exactly one ImageRef, with imageId 5 and imagePath "x.png", instead of
                // adding to the old rows.
                activity.imageList.clear();
                try {
                    JSONObject jsonObject = new JSONObject((String) response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject imgObj = jsonArray.getJSONObject(i);
                        int id = imgObj.getInt("id");
                        String imageUrl = imgObj.getString("image_url");
                        ImageRef imgRef = new ImageRef();
                        imgRef.imageId = id;
                        imgRef.imagePath = imageUrl;
                        activity.imageList.add(imgRef);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Failed to load", Toast.LENGTH_SHORT).show();
                }
                // the list was cleared above: the rows follow it whatever the answer
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                activity.progressBar.setVisibility(View.GONE);
                activity.loadImages();
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 1:
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Upload failed", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Failed to load", Toast.LENGTH_SHORT).show();
                break;
            default:
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Delete failed", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
