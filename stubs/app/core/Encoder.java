// Stands in for firebase-encoders' Encoder (writes a value into an encoding context).
package app.core;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
