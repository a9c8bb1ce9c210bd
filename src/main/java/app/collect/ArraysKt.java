/*
 * Public static entry points that forward array operations to ArraysCopy and ArraysBase, passing
 * arguments and results through unchanged.
 */
package app.collect;

public final class ArraysKt extends ArraysBase {
    public static Object[] copyInto(Object[] array, Object[] destination, int startIndex, int endIndex, int destinationOffset, int toIndex, Object fillValue){
        return ArraysCopy.copyInto(array,destination,startIndex,endIndex,destinationOffset,toIndex,fillValue);
    }
    public static char single(char[] array){
        return ArraysBase.singleChar(array);
    }
    public static Object single(Object[] array){
        return ArraysBase.single(array);
    }
}
