// Stands in for ExoPlayer's ExtractorInput.
package app.core;

import java.io.IOException;

public interface InputSource {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
