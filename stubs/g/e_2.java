// Stand-in: a class of OkHttp under its shrunk name, a facade over the served OkHttp 3.14.9.
package g;

import java.io.IOException;

import okhttp3.Call;

/**
 * Stand-in for OkHttp's Call under its shrunk name: a facade over the served one.
 */
public final class e_2 {
    public final Call call;

    public e_2(Call call) {
        this.call = call;
    }

    public f0 execute() throws IOException {
        return new f0(call.execute());
    }

    /** Call.Factory: b is newCall. */
    public interface a {
        e_2 b(a0 request);
    }
}
