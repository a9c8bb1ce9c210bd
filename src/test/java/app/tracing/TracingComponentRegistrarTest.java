/*
 * Checks that TracingComponentRegistrar wraps a named component's factory in a trace section of
 * its name and leaves unnamed components as they were.
 */
package app.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import app.components.RegisteredComponent;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {
    @Test
    public void namedFactoryRunsInsideItsTraceSection() {
        List<String> seen = new ArrayList<>();
        RegisteredComponent<?> named = new RegisteredComponent<>("db", c -> {
            // Records the trace sections open while the factory runs.
            seen.addAll(ShadowTrace.getCurrentSections());
            return "made";
        });
        RegisteredComponent<?> unnamed = new RegisteredComponent<>(null, c -> "plain");
        List<RegisteredComponent<?>> out = new TracingComponentRegistrar().process(() -> Arrays.asList(named, unnamed));
        assertEquals("made", out.get(0).getFactory().create(null));
        assertEquals(Arrays.asList("db"), seen);
        // The section is closed once create returns.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        // The unnamed component comes back as the same object, not a copy.
        assertSame(unnamed, out.get(1));
    }
}
