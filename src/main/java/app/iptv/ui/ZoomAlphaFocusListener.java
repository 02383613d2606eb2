/*
 * Reacts to focus on rows such as EpisodeAdapter's, which start at alpha 0.3. On gaining focus it
 * sets alpha to 1.0 and gives 1.1f, 1.1f, 30L and 1.0f to n.a(view). On losing focus it sets alpha
 * back to 0.3 and gives 1.0f, 1.0f, 10L and 0.0f.
 */
package app.iptv.ui;

import android.view.View;

import d.h.j.n;
import d.h.j.s;

public final class ZoomAlphaFocusListener implements View.OnFocusChangeListener {
    /**
     * Stateless, so one shared INSTANCE serves every view.
     */
    public static final ZoomAlphaFocusListener INSTANCE = new ZoomAlphaFocusListener();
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
        // Runs after either branch.
        animator.h();



    }
}
