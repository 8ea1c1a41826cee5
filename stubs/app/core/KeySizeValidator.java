// Stands in for Tink's Validators.validateAesKeySize: only 128-bit and 256-bit AES keys pass.
package app.core;

import java.security.InvalidAlgorithmParameterException;

public final class KeySizeValidator {
    public static void validate(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format("invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8));
        }
    }
}
