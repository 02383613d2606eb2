// Stand-in: a class of OkHttp under its shrunk name, a facade over the served OkHttp 3.14.9.
package g;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkHttpClient under its shrunk name: a facade over the served OkHttp 3.14.9.
 */
public final class x implements e_2.a {
    public final OkHttpClient client;

    public x(b builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        if (builder.j != null) {
            real.cache(builder.j.cache);
        }
        client = real.build();
    }

    /** newCall. */
    @Override
    public e_2 b(a0 request) {
        return new e_2(client.newCall(request.request));
    }

    /** OkHttpClient.Builder: j is the cache, k the internal cache (none). */
    public static final class b {
        public c_2 j;
        public Object k;
    }
}
