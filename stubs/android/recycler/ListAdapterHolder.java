// Stand-in for the AndroidX RecyclerView adapter (AAR-only library), in the form whose holders are
// RecyclerViewHolder; it is RecyclerView.Adapter underneath.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListAdapterHolder extends RecyclerView.Adapter {
    @Override
    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((RecyclerViewHolder) holder, position);
    }
}
