package app.collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class CollectionsListOps {
    private CollectionsListOps() {
    }

    /** A fixed-size list view of elements; no elements give the empty list. */
    @SafeVarargs
    static <T> List<T> listOf(T... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.<T>emptyList();
    }

    /** A new list with the items of list in reverse order; list is left unchanged. */
    static <T> List<T> reversedList(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** These helpers keep no state, so there is nothing to reset. */
    static void reset() {
    }
}
