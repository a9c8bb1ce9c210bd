/*
 * Checks that AnalyticsForwarder passes an event to its EventConnector with the origin "clx" added
 * in front.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsForwarderTest {
    @Test
    public void forwardsEventWithClxOrigin() {
        List<Object> got = new ArrayList<>();
        Bundle params = new Bundle();
        // The connector lambda records origin, name and params in call order.
        new AnalyticsForwarder((origin, name, p) -> got.addAll(Arrays.asList(origin, name, p))).logEvent("win", params);
        // The params Bundle is compared by identity.
        assertEquals(Arrays.asList("clx", "win", params), got);
    }
}
