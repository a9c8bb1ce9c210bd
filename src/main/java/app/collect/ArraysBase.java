/*
 * Returns the only element of a char or Object array, throwing when the array has none or several.
 */
package app.collect;

/**
 * Single-element helpers: the only element of an array, or an exception.
 */
public class ArraysBase {
    public static char singleChar(char[] array) {
        // Empty input fails with NoSuchElementException; two or more elements fail with
        // IllegalArgumentException instead.
        if (array.length == 0) throw new java.util.NoSuchElementException("Array is empty.");
        if (array.length > 1) throw new IllegalArgumentException("Array has more than one element.");
        return array[0];
    }

    public static Object single(Object[] array) {
        if (array.length == 0) throw new java.util.NoSuchElementException("Array is empty.");
        if (array.length > 1) throw new IllegalArgumentException("Array has more than one element.");
        return array[0];
    }
}
