package app.shop;

import android.app.Activity;

/**
 * HomeFragment's way back to the activity that opened it: checkAllLoaded runs UiThreadTask kind 8
 * on this activity once sliders, categories and products are in.
 */
public final class HomeCallbacks {
    public final Activity activity;

    public HomeCallbacks(Activity activity) {
        this.activity = activity;
    }
}
