// Stand-in for a Google Mobile Ads internal: the GASS signals message (zzaro): only its status code is kept
package app.core;

public final class GassSignals extends ProtoBase {
    static final GassSignals DEFAULT_INSTANCE = new GassSignals();
    static { ProtoBase.registerDefaultInstance(GassSignals.class, DEFAULT_INSTANCE); }
    public long statusCode;
    public Object dynamicMethod(int method, ProtoBase arg) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 3: return new GassSignals();
            case 4: return new MessageBuilder(DEFAULT_INSTANCE) {};
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
    public static MessageBuilder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static void setStatusCode(GassSignals signals, long code) { signals.statusCode = code; }
    public static GassSignals parseFrom(byte[] data, ParseRegistry registry) throws InvalidProtoException {
        return (GassSignals) ProtoBase.parsePartial(DEFAULT_INSTANCE, data, data.length, registry);
    }
}
