/*
 * Checks AesCtrKey's constructor limits. 16- and 32-byte keys with IV sizes from 12 to 16 are
 * accepted, with a 16-byte block size. A 24-byte key, or IV sizes 11 and 17, throw
 * GeneralSecurityException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;
import org.junit.Test;

public class AesCtrKeyTest {
  @Test
  public void acceptsOnly128Or256BitKeysAndIvsOf12To16Bytes() throws Exception {
    assertEquals(16, new AesCtrKey(new byte[16], 12).blockSize);
    assertEquals(16, new AesCtrKey(new byte[32], 16).ivSize);
    assertThrows(GeneralSecurityException.class, () -> new AesCtrKey(new byte[24], 16));
    assertThrows(GeneralSecurityException.class, () -> new AesCtrKey(new byte[16], 11));
    assertThrows(GeneralSecurityException.class, () -> new AesCtrKey(new byte[16], 17));
  }
}
