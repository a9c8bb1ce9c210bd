package deferred;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that arrives later. Handlers registered before set() are queued and run, in order, when
 * the value arrives; handlers registered after run at once.
 */
public final class DeferredValue<T> {
	public interface Handler<T> {
		void handle(ValueProvider<T> provider);
	}

	private List<Handler<T>> pending = new ArrayList<>();
	private ValueProvider<T> provider;

	public void whenAvailable(Handler<T> handler) {
		ValueProvider<T> ready;
		synchronized (this) {
			ready = provider;
			if (ready == null) {
				pending.add(handler);
				return;
			}
		}
		handler.handle(ready);
	}

	/** Delivers the value; only the first call counts. */
	public void set(T value) {
		List<Handler<T>> queued;
		ValueProvider<T> ready = () -> value;
		synchronized (this) {
			if (provider != null) return;
			provider = ready;
			queued = pending;
			pending = null;
		}
		for (Handler<T> handler : queued) {
			handler.handle(ready);
		}
	}
}
