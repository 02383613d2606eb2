// Stand-in for ExoPlayer's PlaybackParameters: only a type for listener signatures.
package com.google.android.exoplayer2;

/** Playback speed and pitch; empty here. */
public class PlaybackParameters {
}
