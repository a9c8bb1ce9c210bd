/*
 * Public static facade over list, counting, add-all and copy helpers. Each method hands its
 * arguments straight to CollectionsListOps, CollectionsCounts, CollectionsAddAll or
 * CollectionsBase and returns that result unchanged. No state is held in this class. reset
 * forwards to CollectionsListOps.reset, so whatever reset clears lives there.
 */
package app.collect;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CollectionsKt extends CollectionsBase {
    public static  <T>  List<T> listOf(T... elements){
        return CollectionsListOps.listOf(elements);
    }
    public static  <T>  List<T> reversedList(List<T> list){
        return CollectionsListOps.reversedList(list);
    }
    public static  <T> void   reset(){
        CollectionsListOps.reset();
    }
    public static  <T>  int  countAtLeast(Iterable<? extends T> iterable, int threshold)  {
        return CollectionsCounts.countAtLeast(iterable,threshold);
    }
    public static <T>  boolean addAllItems(Collection<? super T> collection, Iterable<? extends T> iterable){
        return CollectionsAddAll.addAllItems(collection,iterable);
    }
    public static <T>   List<T> copyToList(Iterable<? extends T> iterable){
        return CollectionsBase.copyToList(iterable);
    }
    public static <T> Set<T> copyToSet(Iterable<? extends T> iterable) {
        return CollectionsBase.copyToSet(iterable);
    }
}
