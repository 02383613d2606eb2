// Stand-in: a class of Picasso under its shrunk name, a facade over the served Picasso 2.5.2.
package e.e.a;

import com.squareup.picasso.Callback;

/**
 * Stand-in for Picasso's Callback under its shrunk name: a() is onError, b() is onSuccess.
 */
public interface e_2 extends Callback {
    void a();

    void b();

    @Override
    default void onSuccess() {
        b();
    }

    @Override
    default void onError() {
        a();
    }
}
