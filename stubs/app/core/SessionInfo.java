// Stands in for a generated protobuf-lite message (schema stripped), a field of RequestStats.
package app.core;

public final class SessionInfo extends ProtoBase {
    private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();

    static {
        ProtoBase.registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SessionInfo();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
