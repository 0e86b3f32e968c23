// Stand-in for the image slider (com.denzcoskun.imageslider, not served at all): a horizontally
// scrolling strip of the pictures, each as wide as the slider, loaded with Glide; a tap reports
// the picture's position to the item click listener.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import slider.ItemClickListener;
import slider.SliderImage;

public class ImageSlider extends HorizontalScrollView implements View.OnClickListener {
    public final LinearLayout strip;
    public ItemClickListener listener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.strip = new LinearLayout(context);
        addView(this.strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the pictures; scaleMode 1 crops them to fill, 2 fits them inside. */
    public final void a(List images, int scaleMode) {
        this.strip.removeAllViews();
        for (Object image : images) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(scaleMode == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            view.setOnClickListener(this);
            this.strip.addView(view, new LinearLayout.LayoutParams(getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(((SliderImage) image).imageUrl).into(view);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < this.strip.getChildCount(); i++) {
            this.strip.getChildAt(i).getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onItemSelected(this.strip.indexOfChild(view));
        }
    }
}
