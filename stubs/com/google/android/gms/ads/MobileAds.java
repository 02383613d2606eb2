// Stand-in for Google Mobile Ads' MobileAds: initialization that completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Entry point of the ads SDK; there is nothing to initialize here. */
public final class MobileAds {

    private MobileAds() {
    }

    /** Calls the listener once, straight away. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
