// Stand-in for ExoPlayer's TrackSelectionArray: only a type for listener signatures.
package com.google.android.exoplayer2.trackselection;

/** The selected tracks; empty here. */
public class TrackSelectionArray {
}
