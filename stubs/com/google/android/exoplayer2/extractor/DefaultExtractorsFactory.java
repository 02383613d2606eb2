// Stand-in for ExoPlayer's DefaultExtractorsFactory: a marker type; nothing is demuxed here.
package com.google.android.exoplayer2.extractor;

/** The default extractors factory; no members here. */
public class DefaultExtractorsFactory implements ExtractorsFactory {
}
