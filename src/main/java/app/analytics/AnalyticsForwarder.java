/*
 * Passes every analytics event, its name and parameter bundle unchanged, to the wrapped connector,
 * with the fixed first argument "clx" added.
 */
package app.analytics;

import android.os.Bundle;

import app.connector.EventConnector;

public class AnalyticsForwarder implements AnalyticsSink {
    private final EventConnector logger;

    public AnalyticsForwarder(EventConnector logger) {
        this.logger = logger;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        logger.logEvent("clx", name, params);
    }
}
