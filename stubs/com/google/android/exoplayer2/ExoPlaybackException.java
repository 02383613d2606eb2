// Stand-in for ExoPlayer's ExoPlaybackException: the error a player reports.
package com.google.android.exoplayer2;

/** An error that stopped playback, with the failure that caused it. */
public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
