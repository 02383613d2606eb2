// Stand-in: a class of Retrofit under its shrunk name, a facade over the served Retrofit 2.9.0.
package j;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for Retrofit's Callback under its shrunk name: a() is onResponse, b() is onFailure.
 */
public interface d_2<T> extends Callback<T> {
    void a(b<T> call, n<T> response);

    void b(b<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        a(new b<>(call), new n<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        b(new b<>(call), t);
    }
}
