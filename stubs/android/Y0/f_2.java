// Stand-in for Glide's GIF frame loader under its minified name: the decoder, the frames and the
// pending frame targets it holds.
package Y0;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class f_2 {
    public final K0.d a;
    public final ArrayList c = new ArrayList();
    public final com.bumptech.glide.l_2 d;
    public final O0.b_2 e;
    public boolean f;
    public d i;
    public boolean j;
    public d k;
    public Bitmap l;
    public d m;
    public int n;

    public f_2(K0.d decoder, com.bumptech.glide.l_2 requestManager, O0.b_2 bitmapPool) {
        this.a = decoder;
        this.d = requestManager;
        this.e = bitmapPool;
    }
}
