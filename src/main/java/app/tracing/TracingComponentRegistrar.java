/*
 * Returns a new list holding every component of the registrar, in its original order. Each
 * component with a non-null name has its factory replaced by one that opens a trace section named
 * after it, calls the original factory, and closes the section in a finally block. The section
 * therefore ends even when creation throws. Components without a name pass through as they are.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import app.components.ComponentLookup;
import app.components.RegisteredComponent;
import app.components.RegistrarProcessor;

/**
 * Wraps the instantiation of every named component in a trace section.
 */
public class TracingComponentRegistrar implements RegistrarProcessor {
    @Override
    public List<RegisteredComponent<?>> process(ComponentRegistrar registrar) {
        List<RegisteredComponent<?>> additionalComponents = new ArrayList<>();
        for (RegisteredComponent<?> component :  registrar.getComponents()) {
            String traceName = component.getName();
            if (traceName != null) {
                // The lambda captures this copy because component is reassigned to the wrapped
                // version just below. Capturing the wrapped one would make the new factory call
                // itself.
                final RegisteredComponent<?> originalComponent = component;
                component =
                        component.withFactory(
                                (ComponentLookup container) -> {
                                    try {
                                        TraceSection.begin(traceName);
                                        return originalComponent.getFactory().create(container);
                                    } finally {
                                        TraceSection.end();
                                    }
                                });
            }
            additionalComponents.add(component);
        }
        return additionalComponents;
    }
}
