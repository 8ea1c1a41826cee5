// Stands in for protobuf-lite's RawMessageInfo (a message's schema string and field objects; here blanked).
package app.core;

public final class SchemaInfo {

    public SchemaInfo(ProtoBase defaultInstance, String info, Object[] objects) {
    }
}
