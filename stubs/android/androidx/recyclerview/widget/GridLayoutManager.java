// Stand-in for AndroidX GridLayoutManager (AAR-only library): vertical rows of spanCount items.
package androidx.recyclerview.widget;

import android.content.Context;

import recycler.ItemLayoutManager;

public class GridLayoutManager extends ItemLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(1, spanCount);
    }
}
