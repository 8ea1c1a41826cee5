// Stands in for Tink's KeyTypeManager (type URL, key material type, key factory, primitive factories).
package app.core;

import java.util.HashMap;
import java.util.Map;

public class KeyManagerImpl {
    public final String keyType;
    public final int keyMaterialType;
    public final KeyFactoryBase factory;
    public final Map primitiveFactories = new HashMap();

    public KeyManagerImpl(String keyType, int keyMaterialType, KeyFactoryBase factory) {
        this.keyType = keyType;
        this.keyMaterialType = keyMaterialType;
        this.factory = factory;
    }

    public final String getKeyType() {
        return keyType;
    }

    public final int getKeyMaterialType() {
        return keyMaterialType;
    }

    public final KeyFactoryBase keyFactory() {
        return factory;
    }

    @Override
    public String toString() {
        return keyType;
    }
}
