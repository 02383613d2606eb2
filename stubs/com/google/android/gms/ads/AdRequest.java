// Stand-in for Google Mobile Ads' AdRequest: an empty request built by its Builder.
package com.google.android.gms.ads;

/** A request for an ad; carries nothing here. */
public class AdRequest {

    public AdRequest() {
    }

    /** Builds an AdRequest. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
