// Stands in for Firebase's ComponentRegistrarProcessor.
package app.core;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List<ComponentDescriptor> wrapComponents(ComponentRegistrar registrar);
}
