/*
 * Holds an AES key for counter mode. Construction fails unless the environment check passes, the
 * key length is accepted and the IV size lies between 12 and the cipher's block size.
 */
package app.core;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

public final class AesCtrKey implements CipherPrimitive {
    public static final ThreadLocalCipher cipherPool = new ThreadLocalCipher(5);
    public final int blockSize;
    public final SecretKeySpec keySpec;
    public final int ivSize;

    public AesCtrKey(byte[] key, int ivSize) throws GeneralSecurityException {
        if (!FipsCheck.isCompatible(2)) {
            throw new GeneralSecurityException("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
        }
        KeySizeValidator.validate(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        this.blockSize = cipherPool.get().getBlockSize();
        // If the pooled cipher reports a 16-byte block, IV sizes 12 to 16 pass, while 11 or 17
        // throw.
        if (ivSize < 12 || ivSize > this.blockSize) {
            throw new GeneralSecurityException("invalid IV size");
        }
        this.ivSize = ivSize;
    }
}
