/*
 * Click handler for one slider image in MultiTypeAdapter, acting on the ImageSliderActivity it
 * finds through the adapter's userContext. Mode 0 shows the progress bar and queues a
 * DeleteSliderRequest for the item's ID, with ImageSliderListener modes 4 and 5 as its listeners.
 * Any other mode records the ID and opens an image chooser.
 */
package app.shop;

import network.AppContextHolder;
import network.AppRequestQueue;

import android.content.Intent;
import android.view.View;

import com.belrelia.sbbrand.ImageSliderActivity;

public final class ImageSliderClickListener implements View.OnClickListener {

    // 0 deletes the slider image, any other mode picks a replacement image
    public final int mode;
    public final MultiTypeAdapter adapter;
    public final ImageRef item;

    public ImageSliderClickListener(MultiTypeAdapter adapter, ImageRef item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // This throws ClassCastException unless userContext is an AppContextHolder whose
                // activity is an ImageSliderActivity; there is no null check.
                ImageSliderActivity activity = (ImageSliderActivity) ((AppContextHolder) this.adapter.userContext).activity;
                int imageId = this.item.imageId;
                activity.progressBar.setVisibility(View.VISIBLE);
                DeleteSliderRequest sliderRequest = new DeleteSliderRequest(new ImageSliderListener(activity, 4), new ImageSliderListener(activity, 5), imageId);
                AppRequestQueue.get(activity).add(sliderRequest);
                return;
            default:
                ImageSliderActivity activity2 = (ImageSliderActivity) ((AppContextHolder) this.adapter.userContext).activity;
                // The ID is stored on the activity before launching because the chooser Intent
                // carries no slide ID. The result comes back with request code 100.
                activity2.sliderId = this.item.imageId;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                activity2.startActivityForResult(Intent.createChooser(intent, "Select Image"), 100);
                return;
        }
    }
}
