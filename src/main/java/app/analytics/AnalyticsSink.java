/*
 * Takes one analytics event by name with a Bundle of parameters.
 */
package app.analytics;

import android.os.Bundle;

/**
 * Receives analytics events.
 */
public interface AnalyticsSink {
    void logEvent(String name, Bundle params);
}
