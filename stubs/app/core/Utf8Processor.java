// Stands in for protobuf's Utf8.Processor: strict UTF-8 checking and decoding, handed on to the JDK's decoder.
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class Utf8Processor {
    /** Answers 0 when bytes[index, limit) is complete, well-formed UTF-8, else -1. */
    public static int partialIsValid(int state, int index, int limit, byte[] bytes) {
        // Ignores state and treats a sequence cut off at limit as malformed, unlike protobuf,
        // which returns a nonzero state for it.
        try {
            strictDecode(bytes, index, limit - index);
            return 0;
        } catch (CharacterCodingException e) {
            return -1;
        }
    }

    public static String decode(int index, int size, byte[] bytes) {
        if ((index | size | (bytes.length - index - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
        }
        try {
            return strictDecode(bytes, index, size);
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException("Protocol message had invalid UTF-8.", e);
        }
    }

    private static String strictDecode(byte[] bytes, int index, int size) throws CharacterCodingException {
        return StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes, index, size)).toString();
    }
}
