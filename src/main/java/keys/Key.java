package keys;

/**
 * Priority of scheduled work.
 */
public enum Key {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
