// Stand-in: an AndroidX core view-animation class under its shrunk name, handing on to the framework.
package d.h.j;

import android.view.ViewPropertyAnimator;

/**
 * Stand-in for AndroidX ViewPropertyAnimatorCompat under its shrunk name: hands each call on to
 * the framework's ViewPropertyAnimator.
 */
public final class s {
    public final ViewPropertyAnimator animator;

    public s(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    /** scaleX. */
    public s b(float value) {
        animator.scaleX(value);
        return this;
    }

    /** scaleY. */
    public s c(float value) {
        animator.scaleY(value);
        return this;
    }

    /** setDuration. */
    public s d(long millis) {
        animator.setDuration(millis);
        return this;
    }

    /** translationZ. */
    public s j(float value) {
        animator.translationZ(value);
        return this;
    }

    /** start. */
    public void h() {
        animator.start();
    }
}
