// Stand-in for ExoPlayer's RawResourceDataSource: builds the Uri of a raw resource.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/** Raw resource Uris (rawresource:///id), opened by DefaultDataSourceFactory's data sources. */
public final class RawResourceDataSource {

    private RawResourceDataSource() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
