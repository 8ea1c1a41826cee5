/*
 * Value object for AES-GCM-SIV key parameters, holding key size in bytes and output prefix
 * variant, with equality and hashing over both.
 */
package app.core;

import java.util.Arrays;

public final class AesGcmSivParameters extends PrimitiveParameters {
  public final int keySizeBytes;
  public final OutputPrefixType variant;

  public AesGcmSivParameters(int keySizeBytes, OutputPrefixType variant) {
    this.keySizeBytes = keySizeBytes;
    this.variant = variant;
  }

  @Override
  public final boolean hasIdRequirement() {
    // Any variant other than NO_PREFIX requires a key id.
    return variant != OutputPrefixType.NO_PREFIX;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof AesGcmSivParameters)) {
      return false;
    }
    AesGcmSivParameters that = (AesGcmSivParameters) o;
    return that.keySizeBytes == keySizeBytes && that.variant == variant;
  }

  @Override
  public final int hashCode() {
    // Adding the class to the hashed array separates these hashes from those of other parameter
    // types holding the same values.
    return Arrays.hashCode(new Object[] {AesGcmSivParameters.class, keySizeBytes, variant});
  }

  @Override
  public final String toString() {
    return "AesGcmSiv Parameters (variant: "
        + variant
        + ", "
        + keySizeBytes
        + "-byte key)";
  }
}
