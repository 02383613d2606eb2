// Stand-in for ExoPlayer's TrackGroupArray: only a type for listener signatures.
package com.google.android.exoplayer2.source;

/** The track groups of a source; empty here. */
public class TrackGroupArray {
}
