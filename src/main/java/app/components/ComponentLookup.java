package app.components;

/**
 * The container handed to a component factory.
 */
public interface ComponentLookup {
}
