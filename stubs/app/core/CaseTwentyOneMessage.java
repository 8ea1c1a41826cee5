// Stands in for a generated protobuf-lite message whose schema was stripped; its default is the plain ProtoMessage.
package app.core;

public final class CaseTwentyOneMessage {
    public static ProtoBase getDefaultInstance() {
        return ProtoMessage.getDefaultInstance();
    }
}
