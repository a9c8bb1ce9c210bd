package app.connector;

import android.os.Bundle;

/**
 * Analytics back end: takes an event with the origin that reports it.
 */
public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
