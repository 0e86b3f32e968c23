/*
 * Handles a failed home-screen Volley request for one section. It shows a short toast while the
 * fragment is attached, then sets that section's loaded flag and calls checkAllLoaded, so a
 * failure still lets the loading screen finish.
 */
package app.shop;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * এটি পুরো ডাটা লোডিং এর জন্য একটি সাধারন Error Listener
 */
public final class LoadErrorListener implements Response.ErrorListener {
    /**
     * kind অনুযায়ী ঠিক হয় কোন লোডিং (ক্যাটেগরি, স্লাইডার বা প্রোডাক্ট) ব্যর্থ হয়েছে
     */
    public final int kind;
    /**
     * এখানে HomeFragment Class কে Fragment ভাবে Utilize করার মাধ্যম
     */
    public final HomeFragment fragment;

    public LoadErrorListener(HomeFragment homeFragment, int n) {
        this.kind = n;
        this.fragment = homeFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // HomeFragment passes 0 for categories, 1 for the slider and 2 for products. Any value
        // other than 0 or 1 is treated as products.
        switch (this.kind) {
            case 0:
                // The toast is skipped when the fragment is detached, but the flag is still set
                // and completion is still checked.
                if (this.fragment.isAdded()) {
                    Toast.makeText(this.fragment.getContext(), "Failed to load categories", Toast.LENGTH_SHORT).show();
                }

                fragment.categoriesLoaded = true;
                fragment.checkAllLoaded();
                break;
            case 1:
                if (this.fragment.isAdded()) {
                    Toast.makeText(this.fragment.getContext(), "Slider load failed", Toast.LENGTH_SHORT).show();
                }

                fragment.sliderLoaded = true;
                fragment.checkAllLoaded();
                break;
            default:
                if (this.fragment.isAdded()) {
                    Toast.makeText(this.fragment.getContext(), "Failed to load products", Toast.LENGTH_SHORT).show();
                }

                fragment.productsLoaded = true;
                fragment.checkAllLoaded();
                break;
        }
    }


}
