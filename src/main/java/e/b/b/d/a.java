package e.b.b.d;

import android.content.Context;

import app.common.util.network.NetworkUtils;

/**
 * The connectivity check under its shrunk name.
 */
public class a {

    public static boolean v(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
