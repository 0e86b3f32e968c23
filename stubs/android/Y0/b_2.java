// Stand-in for Glide's GifDrawable under its minified name: draws the frame loader's current frame;
// f.b is the frame loader (Y0.f_2), i is set once recycled.
package Y0;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class b_2 extends Drawable implements Animatable {

    public static final class State {
        public final Object b;

        public State(Object frameLoader) {
            this.b = frameLoader;
        }
    }

    public final State f;
    public boolean i;
    public boolean running;

    public b_2(f_2 frameLoader) {
        this.f = new State(frameLoader);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap frame = ((f_2) this.f.b).l;
        if (!this.i && frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), null);
        }
    }

    /**
     * Alpha and color filter are ignored in this stub, unlike Glide's GifDrawable, which applies
     * both to the paint it draws frames with.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        this.running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        this.running = false;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }
}
