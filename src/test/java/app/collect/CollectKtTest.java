/*
 * Exercises the ArraysKt and CollectionsKt helpers with small worked inputs.
 */
package app.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class CollectKtTest {
    @Test
    public void helpersFollowKotlinRules() {
        assertEquals('x', ArraysKt.single(new char[] {'x'}));
        assertThrows(NoSuchElementException.class, () -> ArraysKt.single(new Object[0]));
        assertThrows(IllegalArgumentException.class, () -> ArraysKt.single(new Object[] {1, 2}));
        // Copies source[1, 3), b and c, to positions 0 and 1, then fills positions 2 and 3 with
        // "-".
        assertArrayEquals(new Object[] {"b", "c", "-", "-"},
                ArraysKt.copyInto(new Object[] {"a", "b", "c"}, new Object[4], 1, 3, 0, 4, "-"));
        assertEquals(Arrays.asList(3, 2, 1), CollectionsKt.reversedList(CollectionsKt.listOf(1, 2, 3)));
        // Three items with threshold 2 stop the count at 2.
        assertEquals(2, CollectionsKt.countAtLeast(CollectionsKt.listOf(1, 2, 3), 2));
        List<Integer> dest = CollectionsKt.copyToList(CollectionsKt.listOf(1));
        // The set collapses 2, 2 to one 2, and adding it to [1] changes the list, so the result is
        // true.
        assertTrue(CollectionsKt.addAllItems(dest, CollectionsKt.copyToSet(Arrays.asList(2, 2))));
        assertEquals(Arrays.asList(1, 2), dest);
    }
}
