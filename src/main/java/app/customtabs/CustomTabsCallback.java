package app.customtabs;

import android.os.Binder;

/**
 * A custom tabs session's callback; ICustomTabsService.Stub.Proxy.newSession sends it as its
 * CallbackProxy binder.
 */
public interface CustomTabsCallback {

    class CallbackProxy extends Binder implements CustomTabsCallback {
    }
}
