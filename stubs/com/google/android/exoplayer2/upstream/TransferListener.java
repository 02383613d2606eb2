// Stand-in for ExoPlayer's TransferListener: only a type for constructor signatures.
package com.google.android.exoplayer2.upstream;

/** Listens to data transfers; no members here. */
public interface TransferListener {
}
