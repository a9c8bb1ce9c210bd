package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Turns a registrar's components into the list to register.
 */
public interface RegistrarProcessor {
    List<RegisteredComponent<?>> process(ComponentRegistrar registrar);
}
