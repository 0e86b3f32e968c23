// Stand-in for Glide's model cache: a real LRU cache of the given size.
package model;

import android.util.LruCache;

public final class LoaderCache {
    public final LruCache cache;

    public LoaderCache(long size) {
        this.cache = new LruCache((int) size);
    }
}
