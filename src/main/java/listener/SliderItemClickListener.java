package listener;

import android.app.Activity;
import android.content.Intent;

import app.shop.CatalogProduct;

import com.belrelia.sbbrand.FullScreenImageActivity;

import java.util.ArrayList;

import slider.ItemClickListener;

/**
 * Kind 17: a tap on the product details slider opens FullScreenImageActivity on the product's
 * pictures. The flag is kept as the caller passes it; kind 17 does not read it.
 */
public final class SliderItemClickListener implements ItemClickListener {
    public final Activity activity;
    public final CatalogProduct product;
    public final int kind;
    public final boolean flag;

    public SliderItemClickListener(Activity activity, CatalogProduct product, int kind, boolean flag) {
        this.activity = activity;
        this.product = product;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onItemSelected(int position) {
        Intent intent = new Intent(this.activity, FullScreenImageActivity.class);
        intent.putStringArrayListExtra("images", new ArrayList<String>(this.product.imageUrls));
        this.activity.startActivity(intent);
    }
}
