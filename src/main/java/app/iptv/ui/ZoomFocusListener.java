/*
 * Reacts to focus on MovieAdapter rows, leaving alpha alone. It passes 1.1f, 1.1f, 30L and 1.0f on
 * gain, and 1.0f, 1.0f, 10L and 0.0f on loss.
 */
package app.iptv.ui;

import android.view.View;

import d.h.j.n;
import d.h.j.s;

public final class ZoomFocusListener implements View.OnFocusChangeListener {
    public static final ZoomFocusListener INSTANCE = new ZoomFocusListener();

    @Override
    public final void onFocusChange(final View view, boolean z) {
        s animator = n.a(view);
        if (z) {
            animator.b(1.1f);
            animator.c(1.1f);
            animator.d(30L);
            animator.j(1.0f);

        } else {
            animator.b(1.0f);
            animator.c(1.0f);
            animator.d(10L);
            animator.j(0.0f);

        }

        // Runs after either branch.
        animator.h();

    }
}
