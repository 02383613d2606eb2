// Stand-in: a class of OkHttp under its shrunk name, a facade over the served OkHttp 3.14.9.
package g;

import okhttp3.Response;

/**
 * Stand-in for OkHttp's Response under its shrunk name: e_4 is the code, f the message, i the
 * body and k the cache response (null when the network answered).
 */
public final class f0 {
    public final int e_4;
    public final String f;
    public final h0 i;
    public final f0 k;

    public f0(Response response) {
        e_4 = response.code();
        f = response.message();
        i = response.body() == null ? null : new h0(response.body());
        k = response.cacheResponse() == null ? null : new f0(response.cacheResponse());
    }
}
