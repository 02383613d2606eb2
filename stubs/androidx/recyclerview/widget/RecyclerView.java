// Stand-in for AndroidX RecyclerView, the members the app calls: a vertical
// LinearLayout that shows every adapter item at once, in rows; no recycling, no scrolling of its own.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Shows the adapter's items in horizontal rows of the layout manager's span count (1 when none
 * is set), creating and binding a holder for each; rebuilds when the adapter reports a change.
 */
public class RecyclerView extends LinearLayout {

    private GridLayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    /** Replaces all child views with freshly created and bound holders, row by row. */
    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int span = layoutManager == null ? 1 : Math.max(1, layoutManager.getSpanCount());
        LinearLayout row = null;
        int count = adapter.getItemCount();
        for (int p = 0; p < count; p++) {
            if (p % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(p));
            holder.position = p;
            adapter.onBindViewHolder(holder, p);
            row.addView(holder.itemView);
        }
    }

    /** The adapter: item count, view types, holder creation and binding. */
    public abstract static class Adapter {

        private RecyclerView recyclerView;

        /** The number of items. */
        public abstract int getItemCount();

        /** The view type of the item at position. */
        public int getItemViewType(int position) {
            return 0;
        }

        /** Creates a holder for an item of viewType. */
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /** Binds the item at position into holder. */
        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Rebuilds the RecyclerView showing this adapter. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    /** The view holder of one item. */
    public abstract static class ViewHolder {

        /** The item view. */
        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The item's position in the latest layout. */
        public final int getLayoutPosition() {
            return position;
        }
    }
}
