// Stand-in: a class of OkHttp under its shrunk name, a facade over the served OkHttp 3.14.9.
package g;

import okhttp3.CacheControl;

/**
 * Stand-in for OkHttp's CacheControl under its shrunk name: n is FORCE_CACHE; the builder's a is
 * noCache and b is noStore.
 */
public final class d_2 {
    public static final d_2 n = new d_2(CacheControl.FORCE_CACHE);

    public final CacheControl cacheControl;

    public d_2(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    public d_2(a builder) {
        CacheControl.Builder real = new CacheControl.Builder();
        if (builder.a) {
            real.noCache();
        }
        if (builder.b) {
            real.noStore();
        }
        cacheControl = real.build();
    }

    /** CacheControl.Builder. */
    public static final class a {
        public boolean a;
        public boolean b;
    }
}
