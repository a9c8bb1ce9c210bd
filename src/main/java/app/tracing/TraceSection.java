package app.tracing;

import android.os.Trace;

/**
 * Marks a section in the system trace; each begin needs one end on the same thread.
 */
final class TraceSection {
    private TraceSection() {
    }

    static void begin(String name) {
        Trace.beginSection(name);
    }

    static void end() {
        Trace.endSection();
    }
}
