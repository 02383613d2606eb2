// Stand-in for Modder.Hub, the mod hook that WidgetUtils.applyMod calls. The hook's code is no
// part of this project, so this stand-in does nothing.
package Modder;

import android.content.Context;

/** A no-op mod hook. */
public final class Hub {

    private Hub() {
    }

    public static void Mod(Context context) {
    }
}
