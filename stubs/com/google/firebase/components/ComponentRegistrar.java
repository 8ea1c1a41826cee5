// Stands in for Firebase's com.google.firebase.components.ComponentRegistrar (firebase-components is not on the classpath).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
