// Stands in for firebase-encoders' FieldDescriptor (a name and its annotations by type).
package app.core;

import java.util.Map;

public final class FieldKey {
    public final String name;
    public final Map properties;

    public FieldKey(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
