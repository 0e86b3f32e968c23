// Stand-in for Lottie's network cache provider: the context whose cache directory it uses.
package model;

import android.content.Context;

public final class CacheContext {
    public final Context context;

    public CacheContext(Context context) {
        this.context = context;
    }
}
