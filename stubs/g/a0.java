// Stand-in: a class of OkHttp under its shrunk name, a facade over the served OkHttp 3.14.9.
package g;

import okhttp3.Request;

/**
 * Stand-in for OkHttp's Request under its shrunk name: a facade over the served one.
 */
public final class a0 {
    public final Request request;

    public a0(Request request) {
        this.request = request;
    }

    /** Request.Builder: f is url, b is cacheControl, a is build. */
    public static final class a {
        public final Request.Builder builder = new Request.Builder();

        public a f(String url) {
            builder.url(url);
            return this;
        }

        public a b(d_2 cacheControl) {
            builder.cacheControl(cacheControl.cacheControl);
            return this;
        }

        public a0 a() {
            return new a0(builder.build());
        }
    }
}
