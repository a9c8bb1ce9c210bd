package app.collect;

import java.util.Arrays;

final class ArraysCopy {
    private ArraysCopy() {
    }

    /**
     * Copies array[startIndex, endIndex) into destination at destinationOffset, then fills
     * destination from the end of the copied part up to toIndex (exclusive) with fillValue.
     * Returns destination.
     */
    static Object[] copyInto(Object[] array, Object[] destination, int startIndex, int endIndex, int destinationOffset, int toIndex, Object fillValue) {
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
        int fillFrom = destinationOffset + endIndex - startIndex;
        if (toIndex > fillFrom) {
            Arrays.fill(destination, fillFrom, toIndex, fillValue);
        }
        return destination;
    }
}
