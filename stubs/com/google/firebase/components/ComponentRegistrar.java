// Stand-in for Firebase's com.google.firebase.components.ComponentRegistrar.
package com.google.firebase.components;

import java.util.List;

import app.components.RegisteredComponent;

public interface ComponentRegistrar {
    /**
     * Real Firebase returns List<Component<?>>.
     */
    List<RegisteredComponent<?>> getComponents();
}
