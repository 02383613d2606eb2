// Stand-in: a class of Picasso under its shrunk name, a facade over the served Picasso 2.5.2.
package e.e.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for Picasso under its shrunk name: a facade over the served Picasso 2.5.2.
 */
public final class t {
    public final Picasso picasso;

    public t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.with: the shared instance. */
    public static t h(Context context) {
        return new t(Picasso.with(context));
    }

    /** Picasso.load. */
    public x d(String path) {
        return new x(picasso.load(path));
    }

    /** Picasso.Builder. */
    public static final class b {
        public final Picasso.Builder builder;

        public b(Context context) {
            builder = new Picasso.Builder(context);
        }

        /** Builder.downloader. */
        public b b(j_2 downloader) {
            builder.downloader(downloader);
            return this;
        }

        /** Builder.build. */
        public t a() {
            return new t(builder.build());
        }
    }
}
