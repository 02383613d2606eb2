package j;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Stand-in for Retrofit's Call under its shrunk name: a facade over the served retrofit2.Call.
 */
public final class b<T> {
    public final Call<T> call;

    public b(Call<T> call) {
        this.call = call;
    }

    public void v(d_2<T> callback) {
        enqueue(callback);
    }

    public void enqueue(Callback<T> callback) {
        call.enqueue(callback);
    }
}
