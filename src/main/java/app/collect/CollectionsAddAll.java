package app.collect;

import java.util.Collection;

final class CollectionsAddAll {
    private CollectionsAddAll() {
    }

    /** Adds every item of iterable to collection; true when collection changed. */
    static <T> boolean addAllItems(Collection<? super T> collection, Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            return collection.addAll((Collection<? extends T>) iterable);
        }
        boolean changed = false;
        for (T item : iterable) {
            if (collection.add(item)) changed = true;
        }
        return changed;
    }
}
