package app.components;

/**
 * A component: an optional name and the factory that creates its instance.
 */
public final class RegisteredComponent<T> {
    public interface Factory {
        Object create(ComponentLookup container);
    }

    private final String name;
    private final Factory factory;

    public RegisteredComponent(String name, Factory factory) {
        this.name = name;
        this.factory = factory;
    }

    /** May be null. */
    public String getName() {
        return name;
    }

    public Factory getFactory() {
        return factory;
    }

    /** A copy with the same name and the given factory. */
    public RegisteredComponent<T> withFactory(Factory factory) {
        return new RegisteredComponent<>(name, factory);
    }
}
