// Stand-in: a class of OkHttp under its shrunk name, a facade over the served OkHttp 3.14.9.
package g;

import java.io.File;

import okhttp3.Cache;

/**
 * Stand-in for OkHttp's Cache under its shrunk name: a facade over the served one.
 */
public final class c_2 {
    public final Cache cache;

    public c_2(File directory, long maxSize) {
        cache = new Cache(directory, maxSize);
    }
}
