// Stand-in for the AndroidX RecyclerView view holder (AAR-only library, minified name a0_2).
package j0;

import android.view.View;

import recycler.RecyclerViewHolder;

public class a0_2 extends RecyclerViewHolder {
    public a0_2(View itemView) {
        super(itemView);
    }
}
