// Stands in for protobuf's CodedInputStreamReader: reads tags and checks wire types.
package app.core;

public final class ProtoReader {
    public final CodedSource input;
    public int tag;

    public ProtoReader(CodedSource input) {
        this.input = input;
    }

    /** Reads the next tag; answers its field number, or Integer.MAX_VALUE at the end of the input. */
    public final int readFieldNumber() throws InvalidProtoException {
        if (input.isAtEnd()) {
            tag = 0;
            return Integer.MAX_VALUE;
        }
        tag = (int) input.readVarint64();
        if ((tag >>> 3) == 0) {
            throw new InvalidProtoException("Protocol message contained an invalid tag (zero).");
        }
        return tag >>> 3;
    }

    public final void requireWireType(int wireType) throws InvalidProtoException {
        if ((tag & 7) != wireType) {
            throw new InvalidWireTypeException();
        }
    }

    public final ByteData readBytes() throws InvalidProtoException {
        requireWireType(2);
        return input.readBytes();
    }
}
