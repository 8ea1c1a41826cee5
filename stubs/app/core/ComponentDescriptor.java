// Stands in for Firebase's com.google.firebase.components.Component (name, interfaces, dependencies, factory, ...).
package app.core;

import java.util.Set;

/**
 * Ignores the factory argument, which Firebase's Component keeps for creating instances.
 */
public final class ComponentDescriptor {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Set publishedEvents;

    public ComponentDescriptor(String name, Set interfaces, Set dependencies, int instantiation, int type, Object factory, Set publishedEvents) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.publishedEvents = publishedEvents;
    }
}
