// Stand-in for ExoPlayer's MediaSource: what SimpleExoPlayer needs to open the media.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** A source of media: its Uri and the factory of data sources that read it. */
public interface MediaSource {

    Uri getUri();

    DataSource.Factory getDataSourceFactory();
}
