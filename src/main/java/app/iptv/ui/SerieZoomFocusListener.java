/*
 * Reacts to a series row's focus without touching alpha, passing 1.1f, 1.1f, 30L and 1.0f when
 * focus is gained, and 1.0f, 1.0f, 10L and 0.0f when it is lost.
 */
package app.iptv.ui;

import android.view.View;

import d.h.j.n;
import d.h.j.s;

public final class SerieZoomFocusListener implements View.OnFocusChangeListener {
    public static final SerieZoomFocusListener INSTANCE = new SerieZoomFocusListener();

    @Override
    public final void onFocusChange(final View view,  boolean z) {
        // n.a(view) is called once, before the branch, and h() closes both paths.
        s animator = n.a(view);
        if (z) {
            animator.b(1.1f);
            animator.c(1.1f);
            animator.d(30L);
            animator.j(1.0f);

        }
        else {
            animator.b(1.0f);
            animator.c(1.0f);
            animator.d(10L);
            animator.j(0.0f);

        }
        animator.h();

    }
}
