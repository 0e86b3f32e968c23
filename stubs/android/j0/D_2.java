// Stand-in for AndroidX RecyclerView's adapter observable (AAR-only library, minified name D_2):
// c(position, count) items changed, d(position) item removed; tells the RecyclerViews showing it.
package j0;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class D_2 {
    public final ArrayList views = new ArrayList();

    public final void c(int position, int count) {
        for (Object view : this.views) {
            ((RecyclerView) view).rebind(position, count);
        }
    }

    public final void d(int position) {
        changed();
    }

    public final void changed() {
        for (Object view : this.views) {
            ((RecyclerView) view).rebuild();
        }
    }
}
