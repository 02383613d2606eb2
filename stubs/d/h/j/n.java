// Stand-in: an AndroidX core view-animation class under its shrunk name, handing on to the framework.
package d.h.j;

import android.view.View;

/**
 * Stand-in for AndroidX ViewCompat under its shrunk name: a(view) is animate().
 */
public final class n {
    private n() {
    }

    public static s a(View view) {
        return new s(view.animate());
    }
}
