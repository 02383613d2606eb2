// Stand-in glue: the Retrofit 2.9.0 call adapter that returns the shrunk call b.
package j;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Stand-in glue: lets a Retrofit interface return b (the shrunk Call) by wrapping the served Call.
 */
public final class BCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != b.class) {
            return null;
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        final Executor executor = retrofit.callbackExecutor() != null ? retrofit.callbackExecutor() : Runnable::run;
        return new CallAdapter<Object, b<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public b<?> adapt(Call<Object> call) {
                return new b<>(call, executor);
            }
        };
    }
}
