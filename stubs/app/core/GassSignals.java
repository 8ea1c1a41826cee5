// Stand-in for a Google Mobile Ads internal: the GASS signals message (zzaro): built or parsed, no field of it is read back
package app.core;

public final class GassSignals extends ProtoBase {
    static final GassSignals DEFAULT_INSTANCE = new GassSignals();
    static { ProtoBase.registerDefaultInstance(GassSignals.class, DEFAULT_INSTANCE); }
    /** Answers NEW_MUTABLE_INSTANCE and NEW_BUILDER; null (taken as initialized) to the rest. */
    @Override
    public final Object dynamicMethod(int method, ProtoBase arg) {
        return method == 4 ? new GassSignals() : method == 5 ? new MessageBuilder(DEFAULT_INSTANCE) {} : null;
    }
    public static MessageBuilder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static void setStatusCode(GassSignals signals, long code) { }
    public static GassSignals parseFrom(byte[] data, ParseRegistry registry) throws InvalidProtoException {
        return (GassSignals) ProtoBase.parsePartial(DEFAULT_INSTANCE, data, data.length, registry);
    }
}
