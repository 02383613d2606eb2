// Stand-in for ExoPlayer's MediaItem: a media Uri built through its Builder.
package com.google.android.exoplayer2;

import android.net.Uri;

/** A piece of media, identified by its Uri. */
public final class MediaItem {

    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    /** Builds a MediaItem. */
    public static final class Builder {

        private Uri uri;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri);
        }
    }
}
