// Stand-in for AndroidX RecyclerView (shrunk member names as the app calls them): a vertical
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
    private d_2 adapter;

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

    public void setAdapter(d_2 adapter) {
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
        int count = adapter.a();
        for (int p = 0; p < count; p++) {
            if (p % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            z holder = adapter.e(this, adapter.c(p));
            holder.e_4 = p;
            holder.i = -1;
            adapter.d(holder, p);
            row.addView(holder.c);
        }
    }

    /** The adapter: item count, view types, holder creation and binding. */
    public abstract static class d_2 {

        private RecyclerView recyclerView;

        /** The number of items. */
        public abstract int a();

        /** The view type of the item at position. */
        public int c(int position) {
            return 0;
        }

        /** Creates a holder for an item of viewType. */
        public abstract z e(ViewGroup parent, int viewType);

        /** Binds the item at position into holder. */
        public abstract void d(z holder, int position);

        /** Rebuilds the RecyclerView showing this adapter. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    /** The view holder of one item. */
    public abstract static class z {

        /** The item view. */
        public final View c;
        /** The pre-layout position (-1: none). */
        public int i = -1;
        /** The adapter position. */
        public int e_4 = -1;

        public z(View itemView) {
            this.c = itemView;
        }
    }
}
