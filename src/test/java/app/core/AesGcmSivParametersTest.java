package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AesGcmSivParametersTest {
  @Test
  public void onlyPrefixedVariantsNeedAnIdAndKeySizeAndVariantTellParametersApart() {
    assertTrue(new AesGcmSivParameters(16, OutputPrefixType.TINK).hasIdRequirement());
    assertFalse(new AesGcmSivParameters(16, OutputPrefixType.NO_PREFIX).hasIdRequirement());
    AesGcmSivParameters p = new AesGcmSivParameters(32, OutputPrefixType.TINK);
    assertEquals(p, new AesGcmSivParameters(32, OutputPrefixType.TINK));
    assertNotEquals(p, new AesGcmSivParameters(16, OutputPrefixType.TINK));
    assertNotEquals(p, new AesGcmSivParameters(32, OutputPrefixType.CRUNCHY));
  }
}
