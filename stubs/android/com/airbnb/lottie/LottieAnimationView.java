// Stand-in for Lottie's LottieAnimationView (AAR-only library): a plain ImageView that keeps the
// animation's state: playAnimation(), cancelAnimation(), isAnimating(), setProgress(p).
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public boolean running;
    public float progress;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void playAnimation() {
        this.running = true;
    }

    public final void cancelAnimation() {
        this.running = false;
    }

    public final boolean isAnimating() {
        return this.running;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
