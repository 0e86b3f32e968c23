// Stand-in for Glide's animated-image decoder / GIF bitmap provider under its minified name:
// g holds the header parsers (or the bitmap pool), h_2 the array pool; the static g(...) decodes a
// source with ImageDecoder into a drawable resource.
package D;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import app.imagedecode.DrawableResource;

import java.io.IOException;

public final class j_2 {
    public final Object g;
    public final Object h_2;

    public j_2(Object g, Object h_2) {
        this.g = g;
        this.h_2 = h_2;
    }

    public static N0.C_2 g(ImageDecoder.Source source, int width, int height, L0.h options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, (decoder, info, src) -> {
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        return new DrawableResource(drawable, 0);
    }
}
