// Stand-in: a class of Picasso under its shrunk name, a facade over the served Picasso 2.5.2.
package e.e.a;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Picasso's Downloader under its shrunk name: a(uri, policy) is load, so an
 * implementation is a real Picasso 2.5.2 Downloader.
 */
public interface j_2 extends Downloader {
    a a(Uri uri, int networkPolicy) throws IOException;

    @Override
    default Response load(Uri uri, int networkPolicy) throws IOException {
        return a(uri, networkPolicy);
    }

    @Override
    default void shutdown() {
    }

    /** Downloader.Response. */
    class a extends Response {
        public a(InputStream stream, boolean loadedFromCache, long contentLength) {
            super(stream, loadedFromCache, contentLength);
        }
    }

    /** Downloader.ResponseException. */
    class b extends ResponseException {
        public b(String message, int networkPolicy, int responseCode) {
            super(message, networkPolicy, responseCode);
        }
    }
}
