// Stand-in for AndroidX RecyclerView's GridLayoutManager: only the span count.
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays RecyclerView items out in rows of spanCount items. */
public class GridLayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
