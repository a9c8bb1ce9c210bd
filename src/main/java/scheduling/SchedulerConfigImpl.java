/*
 * Holds a clock and a key-to-value map as a SchedulerConfig and rejects null for either field.
 * Equality, hash code and string form are all derived from both fields. equals accepts any
 * SchedulerConfig and compares through its getters, so other subclasses with equal contents also
 * match.
 */
package scheduling;

import java.util.Map;

import keys.Key;
import time.Clock;

final class SchedulerConfigImpl extends SchedulerConfig {
    private final Clock clock;
    private final Map<Key, Value> values;

    SchedulerConfigImpl(Clock clock, Map<Key, Value> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    Clock getClock() {
        return this.clock;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            return this.clock.equals(that.getClock()) && this.values.equals(that.getValues());
        }
        return false;
    }

    @Override
    Map<Key, Value> getValues() {
        return this.values;
    }

    @Override
    public int hashCode() {
        int result = this.clock.hashCode();
        // Combines the two hashes as ((clockHash ^ 1000003) * 1000003) ^ valuesHash; int overflow
        // wraps silently.
        return ((result ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
