// Stands in for Tink's KeyTypeManager.KeyFactory: parses and checks a key format and makes a key from it.
package app.core;

import java.security.GeneralSecurityException;
import java.util.Set;

public class KeyFactoryBase {

    public KeyFactoryBase(Set keyFormats) {
    }

    public KeyMessage parseKeyFormat(ByteData format) throws InvalidProtoException {
        return new KeyMessage(format);
    }

    public void validateKeyFormat(KeyMessage format) throws GeneralSecurityException {
    }

    /**
     * Returns the format as the key; Tink's factories build a new key.
     */
    public KeyMessage createKey(KeyMessage format) throws GeneralSecurityException {
        return format;
    }
}
