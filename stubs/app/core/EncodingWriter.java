// Stands in for firebase-encoders-proto's ProtobufDataEncoderContext: writes fields as protobuf varints.
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public final class EncodingWriter implements EncoderOutput {
    public final ByteArrayOutputStream output;

    public EncodingWriter(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, EncoderRegistry fallbackEncoder) {
        this.output = output;
    }

    @Override
    public final EncoderOutput add(FieldKey field, long value) {
        if (value == 0) {
            return this;
        }
        ProtobufAnnotationImpl annotation = (ProtobufAnnotationImpl) field.properties.get(ProtobufAnnotation.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // Every value is written as a plain varint. ProtobufDataEncoderContext instead follows the
        // annotation's intEncoding, with zigzag for SIGNED and fixed width for FIXED.
        writeVarint((long) annotation.tag << 3);
        writeVarint(value);
        return this;
    }

    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            output.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write((int) value);
    }
}
