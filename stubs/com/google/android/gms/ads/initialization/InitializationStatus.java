// Stand-in for Google Mobile Ads' InitializationStatus: a marker type.
package com.google.android.gms.ads.initialization;

/** The result of initializing the ads SDK; no members here. */
public interface InitializationStatus {
}
