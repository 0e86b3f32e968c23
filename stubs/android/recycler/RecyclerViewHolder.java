// Stand-in for the AndroidX RecyclerView view holder (AAR-only library), under the name
// ListAdapterHolder's subclasses use; the same class chain as RecyclerView.ViewHolder and j0.a0_2.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
