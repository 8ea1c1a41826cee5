// Stands in for protobuf-lite's RawMessageInfo (a message's schema string and field objects; here blanked).
package app.core;

public final class SchemaInfo {
    public final ProtoBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public SchemaInfo(ProtoBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
