// Stand-in for Lottie's LottieAnimationView (AAR-only library): a plain ImageView that keeps the
// animation's state: e() plays, b() cancels, m.i() tells whether it runs, setProgress(p).
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public final AnimationState m = new AnimationState();

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void e() {
        this.m.running = true;
    }

    public final void b() {
        this.m.running = false;
    }

    public void setProgress(float progress) {
        this.m.progress = progress;
    }

    public static final class AnimationState {
        public boolean running;
        public float progress;

        public boolean i() {
            return this.running;
        }
    }
}
