// Stand-in for Glide's GIF frame target under its minified name: a real Glide 3.7 target that keeps
// the loaded frame.
package Y0;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public final class d extends SimpleTarget<Bitmap> {
    public Bitmap resource;

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
        this.resource = resource;
    }
}
