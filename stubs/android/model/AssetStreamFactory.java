// Stand-in for Glide's asset fetcher factory: builds the fetcher for an asset path.
package model;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface AssetStreamFactory {
    e_2 buildFetcher(AssetManager assetManager, String path);
}
