// Stand-in for AndroidX RecyclerView's view-bounds callback (AAR-only library): the parent's
// start and end and a child's start and end along the list.
package recycler;

import android.view.View;

public interface BoundsCallback {
    View child(int index);

    int parentStart();

    int parentEnd();

    int childStart(View view);

    int childEnd(View view);
}
