// Stand-in for Glide's RequestManager under its minified name: the real Glide 3.7 RequestManager.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class l_2 {
    public final b_2 f;
    public final Context g;
    public final RequestManager manager;

    public l_2(b_2 glide, Context context) {
        this.f = glide;
        this.g = context;
        this.manager = Glide.with(context);
    }

    // load(url)
    public j_2 m(String url) {
        j_2 builder = new j_2(this.f, this, Drawable.class, this.g);
        builder.request = this.manager.load(url);
        return builder;
    }

    // clear(target)
    public void l(Y0.d target) {
        Glide.clear(target);
    }
}
