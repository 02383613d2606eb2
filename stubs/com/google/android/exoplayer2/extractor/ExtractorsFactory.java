// Stand-in for ExoPlayer's ExtractorsFactory: a marker type; nothing is demuxed here.
package com.google.android.exoplayer2.extractor;

/** Supplies container extractors; no members here. */
public interface ExtractorsFactory {
}
