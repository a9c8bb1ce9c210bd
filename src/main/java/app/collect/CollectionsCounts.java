package app.collect;

final class CollectionsCounts {
    private CollectionsCounts() {
    }

    /**
     * Counts the items of iterable but stops at threshold, so the result is min(size, threshold)
     * and equals threshold exactly when there are at least threshold items.
     */
    static <T> int countAtLeast(Iterable<? extends T> iterable, int threshold) {
        int count = 0;
        for (java.util.Iterator<? extends T> it = iterable.iterator(); count < threshold && it.hasNext(); it.next()) {
            count++;
        }
        return count;
    }
}
