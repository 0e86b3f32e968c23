// Stand-in for AndroidX LinearLayoutManager (AAR-only library): HORIZONTAL or VERTICAL (the default).
package androidx.recyclerview.widget;

import android.content.Context;

import recycler.ItemLayoutManager;

public class LinearLayoutManager extends ItemLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        super(VERTICAL, 1);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, 1);
    }
}
