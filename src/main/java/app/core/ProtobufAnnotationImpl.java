/*
 * Runtime implementation of the ProtobufAnnotation interface holding a field tag and an integer
 * encoding. Equality, hashing and toString are written out by hand because the class is built
 * directly instead of coming from reflection.
 */
package app.core;

public final class ProtobufAnnotationImpl implements ProtobufAnnotation {
    public final ProtoIntEncoding intEncoding;
    public final int tag;

    public ProtobufAnnotationImpl(int i, ProtoIntEncoding protoIntEncoding) {
        this.tag = i;
        this.intEncoding = protoIntEncoding;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) obj;
        // Both tag and encoding must match; the other object is cast to ProtobufAnnotationImpl,
        // and intEncoding must not be null.
        return this.tag == ((ProtobufAnnotationImpl) protobufAnnotation).tag && this.intEncoding.equals(((ProtobufAnnotationImpl) protobufAnnotation).intEncoding);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Sums two XOR-mixed terms, so equal tags and encodings always give equal hashes.
        return (this.tag ^ 14552422) + (this.intEncoding.hashCode() ^ 2041407134);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@com.google.firebase.encoders.proto.Protobuf(tag=");
        sb.append(this.tag);
        sb.append("intEncoding=");
        sb.append(this.intEncoding);
        sb.append(")");
        return sb.toString();
    }
}
