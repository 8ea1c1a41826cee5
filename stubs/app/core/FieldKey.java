// Stands in for firebase-encoders' FieldDescriptor (a name and its annotations by type).
package app.core;

import java.util.Map;

public final class FieldKey {
    public final Map properties;

    public FieldKey(String name, Map properties) {
        this.properties = properties;
    }
}
