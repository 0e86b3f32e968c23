// Stand-in for Glide's AssetUriLoader: the assets and the fetcher factory it loads with.
package model;

import android.content.res.AssetManager;

public final class AssetLoader implements UriLoader {
    public final AssetManager assetManager;
    public final AssetStreamFactory factory;
    public final int kind;

    public AssetLoader(AssetManager assetManager, AssetStreamFactory factory, int kind) {
        this.assetManager = assetManager;
        this.factory = factory;
        this.kind = kind;
    }
}
