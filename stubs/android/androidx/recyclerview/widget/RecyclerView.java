// Stand-in for AndroidX RecyclerView (AAR-only library): a LinearLayout that creates and binds one
// row view per adapter item (a grid puts them in rows of N) and rebuilds them when the adapter
// notifies.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import recycler.ItemLayoutManager;
import recycler.ItemLayoutParams;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public ItemLayoutManager layoutManager;
    public final ArrayList holders = new ArrayList();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(ItemLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.view = this;
        setOrientation(layoutManager.orientation == 0 ? HORIZONTAL : VERTICAL);
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        rebuild();
    }

    /** Creates and binds a row view for every item. */
    public final void rebuild() {
        removeAllViews();
        this.holders.clear();
        if (this.adapter == null) {
            return;
        }
        int span = this.layoutManager == null ? 1 : this.layoutManager.span;
        LinearLayout row = null;
        int count = this.adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            // Each item gets its own holder, created with view type 0. AndroidX instead passes
            // getItemViewType(position) and recycles holders, creating only the rows that are on
            // screen.
            ViewHolder holder = this.adapter.onCreateViewHolder(this, 0);
            this.adapter.onBindViewHolder(holder, position);
            this.holders.add(holder);
            if (span <= 1) {
                addView(holder.itemView);
                continue;
            }
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Binds the shown rows of the changed positions again. */
    public final void rebind(int position, int count) {
        int end = Math.min(position + count, Math.min(this.holders.size(), this.adapter.getItemCount()));
        for (int p = Math.max(position, 0); p < end; p++) {
            this.adapter.onBindViewHolder((ViewHolder) this.holders.get(p), p);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.layoutManager != null) {
            this.layoutManager.height = h;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemLayoutParams(getContext(), attrs);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter {
        // the RecyclerViews showing this adapter
        public final ArrayList views = new ArrayList();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Every item changed. */
        public final void notifyDataSetChanged() {
            for (Object view : this.views) {
                ((RecyclerView) view).rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int position, int count) {
            for (Object view : this.views) {
                ((RecyclerView) view).rebind(position, count);
            }
        }

        /**
         * Removing an item rebuilds every row here, unlike AndroidX, which takes out only that
         * item's row and keeps the other holders.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }
}
