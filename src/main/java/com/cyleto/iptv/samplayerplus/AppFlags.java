package com.cyleto.iptv.samplayerplus;

import com.prileFen.ViewUtils;

/**
 * The app's gate for the com.prileFen helpers.
 */
public class AppFlags {

    // Fixed check value shared with ViewUtils.
    public static int getFlag() {
        return ViewUtils.getCheckValue();
    }
}
