// Stand-in for ExoPlayer's ExoPlayerFactory: builds players.
package com.google.android.exoplayer2;

import android.content.Context;

/** Creates player instances. */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context);
    }
}
