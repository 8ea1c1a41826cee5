// Stands in for a generated protobuf-lite message (schema stripped), a field of RequestStats.
package app.core;

public final class SessionInfo extends ProtoBase {
    private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();

    static {
        ProtoBase.registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
    }

    /** Answers NEW_MUTABLE_INSTANCE; null (taken as initialized) to the rest. */
    @Override
    public final Object dynamicMethod(int method, ProtoBase arg) {
        return method == 4 ? new SessionInfo() : null;
    }

    public static SessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
