// Stands in for Tink's KeyTypeManager (type URL, key material type, key factory, primitive factories).
package app.core;

import java.util.HashMap;
import java.util.Map;

public class KeyManagerImpl {
    public String keyType;
    public int keyMaterialType;
    public KeyFactoryBase factory;
    public final Map primitiveFactories = new HashMap();

    public final String getKeyType() {
        return keyType;
    }

    public final int getKeyMaterialType() {
        return keyMaterialType;
    }

    public final KeyFactoryBase keyFactory() {
        return factory;
    }
}
