package scheduling;

import java.util.Map;

import keys.Key;
import time.Clock;

/**
 * Scheduling settings: a clock and the settings for each key.
 */
public abstract class SchedulerConfig {
    abstract Clock getClock();

    abstract Map<Key, Value> getValues();
}
