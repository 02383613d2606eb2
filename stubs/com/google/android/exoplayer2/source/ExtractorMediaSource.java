// Stand-in for ExoPlayer's ExtractorMediaSource: a Uri read through a DataSource.Factory.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/** A media source for a single progressive file or stream. */
public class ExtractorMediaSource implements MediaSource {

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    /**
     * The extractors factory, event handler and listener are dropped here. ExoPlayer's
     * ExtractorMediaSource parses the stream with the extractors and reports events to the
     * listener.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    /** Builds ExtractorMediaSources from MediaItems; the settings other than the factories are kept only for the calls. */
    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;
        private ExtractorsFactory extractorsFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setExtractorsFactory(ExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
            return this;
        }

        /**
         * The policy is ignored here. In ExoPlayer it decides how load errors are retried.
         */
        public Factory setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy policy) {
            return this;
        }

        public Factory setContinueLoadingCheckIntervalBytes(int bytes) {
            return this;
        }

        public ExtractorMediaSource createMediaSource(MediaItem mediaItem) {
            return new ExtractorMediaSource(mediaItem.uri, dataSourceFactory, extractorsFactory, null, null);
        }
    }
}
