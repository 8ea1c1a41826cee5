/*
 * Checks Utf8's length, encoding and decoding against the JDK's UTF-8. encodedLength counts 1 to 4
 * bytes per code point. encodeUtf8 writes into a byte range and returns the index after its last
 * byte. partialCodePoint returns -1 when bytes cannot begin a valid sequence. Lone surrogates
 * throw UnpairedSurrogateException.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class Utf8Test {
  // One char of each width: 1 (ASCII), 2, 3 and 4 bytes (a surrogate pair), then ASCII again.
  private static final String MIXED = "ab\u00e9\u20ac\ud83d\ude00z";

  @Test
  public void lengthCountsEachWidthAndRefusesLoneSurrogates() {
    assertEquals(3, Utf8.encodedLength("abc"));
    // 1 + 1 + 2 + 3 + 4 + 1 = 12 bytes.
    assertEquals(12, Utf8.encodedLength(MIXED));
    assertEquals(2, Utf8.encodedLength("\u00e9"));
    assertThrows(UnpairedSurrogateException.class, () -> Utf8.encodedLength("a\ud83d"));
  }

  @Test
  public void encodesLikeTheJdkAtAnOffset() {
    byte[] expected = MIXED.getBytes(StandardCharsets.UTF_8);
    byte[] out = new byte[expected.length + 3];
    // The range has one spare byte, and the result is the end index: offset 2 plus 12 bytes is 14.
    assertEquals(2 + expected.length, Utf8.encodeUtf8(MIXED, out, 2, expected.length + 1));
    assertArrayEquals(expected, Arrays.copyOfRange(out, 2, 2 + expected.length));
    assertEquals(MIXED, Utf8.decodeUtf8(2, expected.length, out));
  }

  @Test
  public void encodeRefusesShortRangesAndLoneSurrogates() {
    // "abc" needs 3 bytes, but only 2 are allowed.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utf8.encodeUtf8("abc", new byte[8], 0, 2));
    // 'a' plus the 3-byte euro sign needs 4 bytes, one more than allowed.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utf8.encodeUtf8("a\u20ac", new byte[8], 0, 3));
    assertThrows(UnpairedSurrogateException.class, () -> Utf8.encodeUtf8("a\ud83dz", new byte[8], 0, 8));
    // Out of room on a lone surrogate still reports the surrogate.
    assertThrows(UnpairedSurrogateException.class, () -> Utf8.encodeUtf8("a\ud83d", new byte[8], 0, 2));
  }

  @Test
  public void partialSequencesKeepOnlyValidLeads() {
    byte[] euro = "\u20ac".getBytes(StandardCharsets.UTF_8);
    assertNotEquals(-1, Utf8.partialCodePoint(1, 1, euro));
    assertNotEquals(-1, Utf8.partialCodePoint(1, 2, euro));
    // A lead byte followed by ASCII 'A' cannot continue a multi-byte sequence.
    assertEquals(-1, Utf8.partialCodePoint(1, 2, new byte[] {euro[0], 'A'}));
    // 0xF5 never begins a UTF-8 sequence, because it would encode a value above U+10FFFF.
    assertEquals(-1, Utf8.partialCodePoint(1, 1, new byte[] {(byte) 0xF5}));
  }
}
