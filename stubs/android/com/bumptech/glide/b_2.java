// Stand-in for Glide's entry point under its minified name, over the real Glide 3.7:
// b_2.d(context) is Glide.with(context); b_2.b(context).c(context) the same through the retriever.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public static b_2 b(Context context) {
        return new b_2(context);
    }

    public static l_2 d(Context context) {
        return b(context).c(context);
    }

    public l_2 c(Context context) {
        return new l_2(this, context);
    }
}
