// Stand-in for AndroidX LinearLayoutManager (AAR-only library): orientation 0 horizontal, 1 vertical.
package androidx.recyclerview.widget;

import android.content.Context;

import recycler.ItemLayoutManager;

public class LinearLayoutManager extends ItemLayoutManager {
    public LinearLayoutManager(int orientation) {
        super(orientation, 1);
    }

    public LinearLayoutManager(Context context) {
        super(1, 1);
    }
}
