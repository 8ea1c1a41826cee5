// Stands in for a Tink key or key-format proto message (its serialized bytes).
package app.core;

public class KeyMessage {
    public final ByteData bytes;

    public KeyMessage(ByteData bytes) {
        this.bytes = bytes;
    }

    public ByteData toByteValue() {
        return bytes;
    }
}
