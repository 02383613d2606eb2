// Stand-in for ExoPlayer's DefaultDataSourceFactory under its shrunk name e.b.b.b.t0.s.
package e.b.b.b.t0;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

/** DefaultDataSourceFactory by its shrunk name. */
public class s extends DefaultDataSourceFactory {

    public s(Context context, String userAgent, TransferListener listener) {
        super(context, userAgent, listener);
    }
}
