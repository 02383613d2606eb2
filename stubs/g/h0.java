// Stand-in: a class of OkHttp under its shrunk name, a facade over the served OkHttp 3.14.9.
package g;

import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkHttp's ResponseBody under its shrunk name: c() is source, a() contentLength.
 */
public final class h0 {
    public final ResponseBody body;

    public h0(ResponseBody body) {
        this.body = body;
    }

    public a c() {
        return new a();
    }

    public long a() {
        return body.contentLength();
    }

    public void close() {
        body.close();
    }

    /** The body's source: x0() is inputStream. */
    public final class a {
        public InputStream x0() {
            return body.byteStream();
        }
    }
}
