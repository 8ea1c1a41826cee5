// Stands in for protobuf's CodedInputStream over an array: varints, fixed-width values, tags and length-delimited bytes.
package app.core;

/**
 * Reads protobuf wire values from a window of a byte array; unlike CodedInputStream, a negative
 * length in readBytes throws the truncation error, not the negative-size one.
 */
public final class CodedSource {
    public final byte[] buffer;
    public int pos;
    public final int limit;

    public CodedSource(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    public final boolean isAtEnd() {
        return pos >= limit;
    }

    public final byte readByte() throws InvalidProtoException {
        if (pos >= limit) {
            throw new InvalidProtoException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return buffer[pos++];
    }

    public final long readVarint64() throws InvalidProtoException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtoException("CodedInputStream encountered a malformed varint.");
    }

    public final int readFixed32() throws InvalidProtoException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public final long readFixed64() throws InvalidProtoException {
        return (readFixed32() & 0xFFFFFFFFL) | ((long) readFixed32() << 32);
    }

    public final ByteData readBytes() throws InvalidProtoException {
        int size = (int) readVarint64();
        if (size < 0 || size > limit - pos) {
            throw new InvalidProtoException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        ByteData data = ByteData.copyFrom(pos, size, buffer);
        pos += size;
        return data;
    }
}
