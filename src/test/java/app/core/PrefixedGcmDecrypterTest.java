/*
 * Builds an AES-256-GCM ciphertext with the JDK cipher and puts its 12-byte nonce in front. It
 * checks that PrefixedGcmDecrypter recovers the plaintext with the same associated data, fails
 * when the associated data differs, and rejects a 20-byte key.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class PrefixedGcmDecrypterTest {
  @Test
  public void decryptsNonceLedCiphertextWithItsAssociatedDataAndRefusesBadKeySizes() throws Exception {
    byte[] key = new byte[32];
    Arrays.fill(key, (byte) 7);
    byte[] nonce = new byte[12];
    Arrays.fill(nonce, (byte) 3);
    byte[] ad = "ad".getBytes(StandardCharsets.UTF_8);
    byte[] plain = "hello".getBytes(StandardCharsets.UTF_8);
    Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
    // A 128-bit tag is appended to the output, so the body is the plaintext length plus 16 bytes:
    // 5 + 16 = 21 here.
    c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
    c.updateAAD(ad);
    byte[] body = c.doFinal(plain);
    // Layout the decrypter reads: nonce in bytes 0 to 11, then ciphertext and tag, 12 + 21 = 33
    // bytes in all.
    byte[] ciphertext = new byte[12 + body.length];
    System.arraycopy(nonce, 0, ciphertext, 0, 12);
    System.arraycopy(body, 0, ciphertext, 12, body.length);

    PrefixedGcmDecrypter d = new PrefixedGcmDecrypter(key);
    assertArrayEquals(plain, d.decrypt(ciphertext, ad));
    assertThrows(GeneralSecurityException.class, () -> d.decrypt(ciphertext, new byte[0]));
    assertThrows(GeneralSecurityException.class, () -> new PrefixedGcmDecrypter(new byte[20]));
  }
}
