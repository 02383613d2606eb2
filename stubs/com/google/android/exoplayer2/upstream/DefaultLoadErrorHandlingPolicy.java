// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy: only a type the callers pass around.
package com.google.android.exoplayer2.upstream;

/** The policy for load errors; empty here. */
public class DefaultLoadErrorHandlingPolicy {
}
