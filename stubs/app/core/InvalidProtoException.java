// Stands in for protobuf's InvalidProtocolBufferException (also named ProtoParseException).
package app.core;

import java.io.IOException;

public class InvalidProtoException extends IOException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
