/*
 * Decrypts AES-GCM input whose first 12 bytes are used as the nonce, after checking for and
 * removing an output prefix when one is set. The constructor throws GeneralSecurityException
 * instead of building when FipsCheck.isCompatible(2) is false.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixedGcmDecrypter implements Decrypter {
    public final GcmCipher aead;
    public final byte[] prefix;

    public PrefixedGcmDecrypter(byte[] keyMaterial) throws GeneralSecurityException {
        PrefixBytes outputPrefix = PrefixBytes.of(new byte[0]);
        if (FipsCheck.isCompatible(2)) {
            this.aead = new GcmCipher(keyMaterial);
            this.prefix = outputPrefix.bytes();
            return;
        }
        throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        byte[] prefix = this.prefix;
        int length = prefix.length;
        boolean match = true;
        GcmCipher cipher = this.aead;
        if (length == 0) {
            // With an empty prefix the whole input goes to the cipher, with its first 12 bytes as
            // the nonce. Arrays.copyOf pads inputs shorter than 12 bytes with zeros.
            return cipher.decrypt(Arrays.copyOf(ciphertext, 12), ciphertext, associatedData);
        }
        int mode = CryptoSettings.mode;
        // The ciphertext has to start with the output prefix, which is stripped before decryption.
        if (ciphertext.length < prefix.length) {
            match = false;
        } else {
            for (int i = 0; i < prefix.length; i++) {
                if (ciphertext[i] != prefix[i]) {
                    match = false;
                    break;
                }
            }
        }
        // A short or mismatched prefix fails before any decryption is attempted.
        if (!match) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch).");
        }
        // For example, a 5-byte prefix on a 40-byte input leaves 35 bytes, whose first 12 become
        // the nonce.
        byte[] sliced = Arrays.copyOfRange(ciphertext, prefix.length, ciphertext.length);
        return cipher.decrypt(Arrays.copyOf(sliced, 12), sliced, associatedData);
    }
}
