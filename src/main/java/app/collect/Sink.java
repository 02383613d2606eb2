/*
 * Interface of per-value operations on T: equality, weight, transfer between two values, writing
 * to an Output, removal, membership and size.
 */
package app.collect;

import java.io.IOException;

public interface Sink<T> {
    boolean isEqual(T first, T second);

    int weigh(T value);

    void transfer(T target, T source);

    void write(T value, Output output) throws IOException;

    void remove(T value);

    boolean contains(T value);

    int size(T value);
}
