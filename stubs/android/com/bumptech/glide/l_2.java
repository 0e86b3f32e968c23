// Stand-in for Glide's RequestManager under its minified name, as the GIF frame loader (Y0.f_2)
// holds it: l(target) clears a frame target with the real Glide 3.7.
package com.bumptech.glide;

public final class l_2 {

    // clear(target)
    public void l(Y0.d target) {
        Glide.clear(target);
    }
}
