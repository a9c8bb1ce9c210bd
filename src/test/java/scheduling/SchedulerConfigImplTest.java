/*
 * Checks that equality and the hash code of SchedulerConfigImpl follow its clock and its value
 * map.
 */
package scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import keys.Key;
import time.Clock;

public class SchedulerConfigImplTest {
    @Test
    public void equalityFollowsClockAndValues() {
        Clock clock = () -> 0L;
        Map<Key, Value> values = new HashMap<>();
        values.put(Key.DEFAULT, new Value(1000, 5000));
        SchedulerConfigImpl a = new SchedulerConfigImpl(clock, values);
        SchedulerConfigImpl b = new SchedulerConfigImpl(clock, new HashMap<>(values));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Only a was built on this map and b holds a copy, so the test expects a to see the new
        // key.
        values.put(Key.HIGHEST, new Value(0, 0));
        assertNotEquals(a, b);
    }
}
