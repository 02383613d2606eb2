// Stand-in for ExoPlayer's Timeline: only a type for listener signatures.
package com.google.android.exoplayer2;

/** The media structure a player reports; empty here. */
public class Timeline {
}
