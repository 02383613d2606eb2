// Stand-in: a class of Retrofit under its shrunk name, a facade over the served Retrofit 2.9.0.
package j;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for Retrofit's Call under its shrunk name: a facade over the served retrofit2.Call
 * that answers on Retrofit's callback executor, as Retrofit's own calls do.
 */
public final class b<T> {
    public final Call<T> call;
    public final Executor callbackExecutor;

    public b(Call<T> call) {
        this(call, Runnable::run);
    }

    public b(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    public void v(d_2<T> callback) {
        enqueue(callback);
    }

    public void enqueue(final Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> c, final Response<T> response) {
                callbackExecutor.execute(() -> callback.onResponse(c, response));
            }

            @Override
            public void onFailure(final Call<T> c, final Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(c, t));
            }
        });
    }
}
