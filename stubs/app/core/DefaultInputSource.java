// Stands in for ExoPlayer's DefaultExtractorInput over a stream: reads exactly the bytes asked for.
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads straight from the stream with no peek buffer, unlike ExoPlayer's DefaultExtractorInput.
 */
public final class DefaultInputSource implements InputSource {
    public InputStream stream;
    public long position;

    @Override
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int done = 0;
        while (done < length) {
            int read = stream.read(target, offset + done, length - done);
            if (read == -1) {
                if (allowEndOfInput && done == 0) {
                    return false;
                }
                throw new EOFException();
            }
            done += read;
        }
        position += length;
        return true;
    }
}
