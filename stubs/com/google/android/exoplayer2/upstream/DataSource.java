// Stand-in for ExoPlayer's DataSource: opens a Uri as a stream of bytes.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Reads the bytes behind a Uri; close() ends the read and may be called from another thread. */
public interface DataSource {

    InputStream open(Uri uri) throws IOException;

    void close();

    /** Creates data sources. */
    interface Factory {
        DataSource createDataSource();
    }
}
