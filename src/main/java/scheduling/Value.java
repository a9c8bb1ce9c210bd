/*
 * Immutable pair of delays with value equality, hashing and a readable string.
 */
package scheduling;

/**
 * Scheduling settings of one key: the usual delay and the longest allowed delay, in milliseconds.
 */
public final class Value {
    private final long delayMillis;
    private final long maxDelayMillis;

    public Value(long delayMillis, long maxDelayMillis) {
        this.delayMillis = delayMillis;
        this.maxDelayMillis = maxDelayMillis;
    }

    @Override
    public boolean equals(Object o) {
        // Also rejects null, since null is never an instance of Value.
        if (!(o instanceof Value)) {
            return false;
        }
        Value that = (Value) o;
        return delayMillis == that.delayMillis && maxDelayMillis == that.maxDelayMillis;
    }

    @Override
    public int hashCode() {
        // Mixes both fields; for delays 1 and 2 this is 1 * 31 + 2 = 33, and swapping them gives 2
        // * 31 + 1 = 63.
        return Long.hashCode(delayMillis) * 31 + Long.hashCode(maxDelayMillis);
    }

    @Override
    public String toString() {
        return "Value{delay=" + delayMillis + ", maxDelay=" + maxDelayMillis + "}";
    }
}
