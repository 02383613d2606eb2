/*
 * Drives the client proxy against an in-process Binder. The Binder records each transaction's code
 * and arguments and replies with a chosen int or an exception. The test checks how the proxy
 * marshals warmup and newSession and how it turns replies into results or thrown exceptions.
 */
package app.customtabs;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The custom tabs client over a service's binder, in process. */
@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {

    static class Service extends Binder {
        int code;
        long flags;
        IBinder callback;
        int answer = 1;
        RuntimeException error;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int f) {
            // Throws unless the proxy wrote this interface token first, so a proxy with another
            // descriptor fails every call.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            this.code = code;
            // Code 2 carries warmup's long flags, and code 3 carries newSession's callback binder.
            if (code == 2) {
                flags = data.readLong();
            } else if (code == 3) {
                callback = data.readStrongBinder();
            }
            if (error != null) {
                // The proxy reads this back and rethrows it, as the last assertion expects.
                reply.writeException(error);
            } else {
                reply.writeNoException();
                reply.writeInt(answer);
            }
            return true;
        }
    }

    @Test
    public void warmupAndNewSessionOverTheBinder() throws Exception {
        Service service = new Service();
        ICustomTabsService.Stub.Proxy proxy = new ICustomTabsService.Stub.Proxy(service);
        assertTrue(proxy.warmup(7L));
        assertEquals(2, service.code);
        assertEquals(7L, service.flags);
        service.answer = 0;
        // With the reply int at 0, warmup must return false; at 1 it returned true.
        assertFalse(proxy.warmup(0L));

        service.answer = 1;
        CustomTabsCallback.CallbackProxy callback = new CustomTabsCallback.CallbackProxy();
        assertTrue(proxy.newSession(callback));
        assertEquals(3, service.code);
        assertSame(callback, service.callback);

        service.error = new SecurityException("refused");
        assertThrows(SecurityException.class, () -> proxy.warmup(0L));
    }
}
