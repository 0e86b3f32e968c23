// Stand-in for the AndroidX RecyclerView layout manager base (AAR-only library): orientation and
// span the RecyclerView lays its rows out with, and the view's height, paddings and children.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLayoutManager {
    public final int orientation;
    public final int span;
    public int height;
    public RecyclerView view;

    public ItemLayoutManager(int orientation, int span) {
        this.orientation = orientation;
        this.span = span;
    }

    public final int topPadding() {
        return this.view.getPaddingTop();
    }

    public final int bottomPadding() {
        return this.view.getPaddingBottom();
    }

    public final View childAt(int index) {
        return this.view.getChildAt(index);
    }
}
