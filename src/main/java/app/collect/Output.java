package app.collect;

/**
 * Where a Sink writes its values.
 */
public interface Output {
}
