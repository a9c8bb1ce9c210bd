package deferred;

/**
 * Gives access to a value.
 */
public interface ValueProvider<T> {
	T get();
}
