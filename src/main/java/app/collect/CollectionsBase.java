package app.collect;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Copies of an Iterable into a new mutable collection, in iteration order.
 */
public class CollectionsBase {
    public static <T> List<T> copyToList(Iterable<? extends T> iterable) {
        List<T> list = new ArrayList<>();
        for (T item : iterable) list.add(item);
        return list;
    }

    public static <T> Set<T> copyToSet(Iterable<? extends T> iterable) {
        Set<T> set = new LinkedHashSet<>();
        for (T item : iterable) set.add(item);
        return set;
    }
}
