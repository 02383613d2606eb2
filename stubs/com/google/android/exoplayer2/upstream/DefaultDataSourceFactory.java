// Stand-in for ExoPlayer's DefaultDataSourceFactory: data sources for http(s) and raw resources.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes data sources that open http/https Uris with HttpURLConnection (sending the User-Agent;
 * a status of 400 or more is an IOException) and rawresource:///id Uris from the app resources.
 */
public class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource();
    }

    /** One open of one Uri. */
    private final class DefaultDataSource implements DataSource {

        private volatile boolean closed;
        private volatile InputStream stream;
        private volatile HttpURLConnection connection;

        @Override
        public InputStream open(Uri uri) throws IOException {
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection = conn;
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (userAgent != null) {
                    conn.setRequestProperty("User-Agent", userAgent);
                }
                int code = conn.getResponseCode();
                if (code >= 400) {
                    conn.disconnect();
                    throw new IOException("HTTP " + code + " for " + uri);
                }
                stream = conn.getInputStream();
            } else if ("rawresource".equals(scheme)) {
                int id;
                try {
                    id = Integer.parseInt(uri.getLastPathSegment());
                } catch (NumberFormatException e) {
                    throw new IOException("Bad raw resource Uri " + uri, e);
                }
                try {
                    stream = context.getResources().openRawResource(id);
                } catch (RuntimeException e) {
                    throw new IOException("Cannot open " + uri, e);
                }
            } else {
                throw new IOException("Unsupported Uri " + uri);
            }
            if (closed) {
                close();
                throw new IOException("Closed");
            }
            return stream;
        }

        @Override
        public void close() {
            closed = true;
            InputStream in = stream;
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // Nothing more to do with a stream being closed.
                }
            }
            HttpURLConnection conn = connection;
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
