// Stand-in for Glide's GIF decoder under its minified name: the buffers and bitmaps it holds.
package K0;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class d {
    public final D.j_2 c;
    public ByteBuffer d;
    public byte[] e;
    public byte[] i;
    public int[] j;
    public short[] l;
    public Bitmap m;
    public byte[] s;

    public d(D.j_2 bitmapProvider) {
        this.c = bitmapProvider;
    }
}
