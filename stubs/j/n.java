// Stand-in: a class of Retrofit under its shrunk name, a facade over the served Retrofit 2.9.0.
package j;

import retrofit2.Response;

/**
 * Stand-in for Retrofit's Response under its shrunk name: b is the body, null when none came.
 */
public final class n<T> {
    public final T b;

    public n(Response<T> response) {
        this.b = response.body();
    }
}
