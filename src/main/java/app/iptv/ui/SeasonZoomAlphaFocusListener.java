/*
 * Reacts to a season row's focus. On gaining focus it sets alpha to 1.0 and passes 1.1f, 1.1f, 30L
 * and 1.0f to n.a(view) through b, c, d and j. On losing focus it sets alpha to 0.3 and passes
 * 1.0f, 1.0f, 10L and 0.0f.
 */
package app.iptv.ui;

import android.view.View;

import d.h.j.n;
import d.h.j.s;

public final class SeasonZoomAlphaFocusListener implements View.OnFocusChangeListener {
    /**
     * Holds no state, so every season row shares this one INSTANCE.
     */
    public static final SeasonZoomAlphaFocusListener INSTANCE = new SeasonZoomAlphaFocusListener();
    @Override
    public final void onFocusChange(final View view,  boolean z) {
        s animator;
        if (z) {
            view.setAlpha(1.0f);
            animator = n.a(view);
            animator.b(1.1f);
            animator.c(1.1f);
            animator.d(30L);
            animator.j(1.0f);
        }
        else {
            view.setAlpha(0.3f);
            animator = n.a(view);
            animator.b(1.0f);
            animator.c(1.0f);
            animator.d(10L);
            animator.j(0.0f);

        }
        // Both branches reach h().
        animator.h();



    }
}
