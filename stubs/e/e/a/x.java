// Stand-in: a class of Picasso under its shrunk name, a facade over the served Picasso 2.5.2.
package e.e.a;

import android.widget.ImageView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for Picasso's RequestCreator under its shrunk name: a facade over the served one.
 */
public final class x {
    public final RequestCreator creator;

    public x(RequestCreator creator) {
        this.creator = creator;
    }

    /** placeholder. */
    public x e(int resId) {
        creator.placeholder(resId);
        return this;
    }

    /** error. */
    public x a(int resId) {
        creator.error(resId);
        return this;
    }

    /** networkPolicy. */
    public x d(q policy) {
        creator.networkPolicy(NetworkPolicy.valueOf(policy.name()));
        return this;
    }

    /** into, with an optional callback. */
    public void c(ImageView target, e_2 callback) {
        creator.into(target, callback);
    }
}
