// Stands in for firebase-encoders' ObjectEncoderContext.
package app.core;

import java.io.IOException;

public interface EncoderOutput {
    EncoderOutput add(FieldKey field, long value) throws IOException;
}
