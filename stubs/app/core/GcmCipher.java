// Stands in for Tink's InsecureNonceAesGcmJce: AES-GCM with a 12-byte nonce and 16-byte tag, through the JDK.
package app.core;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class GcmCipher {
    public final SecretKeySpec keySpec;

    public GcmCipher(byte[] key) throws GeneralSecurityException {
        KeySizeValidator.validate(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
    }

    /** Decrypts ciphertext, whose first 12 bytes are the nonce, with associated data that may be null. */
    public final byte[] decrypt(byte[] iv, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (iv.length != 12) {
            throw new GeneralSecurityException("iv is wrong size");
        }
        if (ciphertext.length < 12 + 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new GCMParameterSpec(128, iv));
        if (associatedData != null && associatedData.length != 0) {
            cipher.updateAAD(associatedData);
        }
        return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
    }
}
