// Stand-in for Firebase Performance, which is not served here.
package com.google.firebase.perf.network;

import java.io.IOException;

import g.e_2;
import g.f0;

/**
 * Stand-in for Firebase Performance's OkHttp wrapper, which is not served here: it runs the call
 * and records nothing.
 */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static f0 execute(e_2 call) throws IOException {
        return call.execute();
    }
}
