// Stand-in: a class of Picasso under its shrunk name, a facade over the served Picasso 2.5.2.
package e.e.a;

import com.squareup.picasso.NetworkPolicy;

/**
 * Stand-in for Picasso's NetworkPolicy under its shrunk name: a facade over the served one.
 */
public enum q {
    OFFLINE;

    /** isOfflineOnly. */
    public static boolean h(int networkPolicy) {
        return NetworkPolicy.isOfflineOnly(networkPolicy);
    }

    /** shouldReadFromDiskCache. */
    public static boolean o(int networkPolicy) {
        return NetworkPolicy.shouldReadFromDiskCache(networkPolicy);
    }

    /** shouldWriteToDiskCache. */
    public static boolean y(int networkPolicy) {
        return NetworkPolicy.shouldWriteToDiskCache(networkPolicy);
    }
}
