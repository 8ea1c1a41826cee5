/*
 * Checks NetworkHelper.readVarLong on an eight-byte value. Read big-endian, the seven bytes after
 * the lead byte give (0x80 << 48) + 1, and the reader's state is left at 8.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class NetworkHelperTest {
  @Test
  public void readsAnEightByteLengthPrefixedValueWhole() throws Exception {
    DefaultInputSource input = new DefaultInputSource();
    // first byte 0x01: seven more bytes follow
    input.stream = new ByteArrayInputStream(new byte[] {1, (byte) 0x80, 0, 0, 0, 0, 0, 1});
    NetworkHelper reader = new NetworkHelper(0);
    assertEquals((0x80L << 48) + 1, reader.readVarLong(input));
    assertEquals(8, reader.state);
  }
}
