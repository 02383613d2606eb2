// Stand-in for Google Mobile Ads' AdRequest under its shrunk name e.b.b.c.a.e_2.
package e.b.b.c.a;

import com.google.android.gms.ads.AdRequest;

/** AdRequest by its shrunk name, built from its shrunk builder {@link a}. */
public class e_2 extends AdRequest {

    public e_2(e_2.a builder) {
        super();
    }

    /** AdRequest.Builder by its shrunk name; no members. */
    public static class a {
    }
}
