// Stand-in for Glide's BitmapPool under its minified name: g(bitmap) hands a bitmap back.
package O0;

import android.graphics.Bitmap;

public interface b_2 {
    void g(Bitmap bitmap);
}
