// Stands in for protobuf's InvalidProtocolBufferException.InvalidWireTypeException.
package app.core;

public final class InvalidWireTypeException extends InvalidProtoException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
