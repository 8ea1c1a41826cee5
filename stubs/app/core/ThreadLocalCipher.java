// Stands in for Tink's EngineFactory: one AES/CTR cipher per thread.
package app.core;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public final class ThreadLocalCipher extends ThreadLocal<Cipher> {

    public ThreadLocalCipher(int type) {
    }

    @Override
    protected final Cipher initialValue() {
        try {
            return Cipher.getInstance("AES/CTR/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
