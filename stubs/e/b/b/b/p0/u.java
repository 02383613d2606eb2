// Stand-in for ExoPlayer's ExtractorMediaSource under its shrunk name e.b.b.b.p0.u.
package e.b.b.b.p0;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** ExtractorMediaSource by its shrunk name. */
public class u extends ExtractorMediaSource {

    public u(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            Handler eventHandler, Object eventListener) {
        super(uri, dataSourceFactory, extractorsFactory, eventHandler, eventListener);
    }
}
