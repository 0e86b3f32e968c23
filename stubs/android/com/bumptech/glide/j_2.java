// Stand-in for Glide's RequestBuilder under its minified name: A(uri)/m(url) load, i(res)
// placeholder, v(other) takes the other builder's request, y(view) into, on the real Glide 3.7.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public final class j_2 {
    public final b_2 glide;
    public final l_2 manager;
    public final Class transcodeClass;
    public final Context context;
    public DrawableRequestBuilder request;

    public j_2(b_2 glide, l_2 manager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public j_2 A(Uri uri) {
        this.request = this.manager.manager.load(uri);
        return this;
    }

    public j_2 v(j_2 other) {
        this.request = other.request;
        return this;
    }

    public j_2 i(int placeholder) {
        this.request = this.request.placeholder(placeholder);
        return this;
    }

    public void y(ImageView view) {
        this.request.into(view);
    }
}
