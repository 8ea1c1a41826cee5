// Stands in for Tink's proto KeyData message (type URL, key bytes, key material type; only the key bytes are read back).
package app.core;

public final class KeyData extends ProtoBase {
    private static final KeyData DEFAULT_INSTANCE = new KeyData();
    public ByteData value = ByteData.EMPTY;

    static {
        ProtoBase.registerDefaultInstance(KeyData.class, DEFAULT_INSTANCE);
    }

    /** Answers NEW_MUTABLE_INSTANCE and NEW_BUILDER; null (taken as initialized) to the rest. */
    @Override
    public final Object dynamicMethod(int method, ProtoBase arg) {
        return method == 4 ? new KeyData() : method == 5 ? new KeyDataBuilder() : null;
    }

    public static KeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyDataBuilder newBuilder() {
        return (KeyDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Keeps nothing after the null check; Tink's message stores the type URL.
     */
    public static void setTypeUrl(KeyData keyData, String typeUrl) {
        typeUrl.getClass();
    }

    public static void setValue(KeyData keyData, ByteData value) {
        value.getClass();
        keyData.value = value;
    }

    public static void setKeyMaterialType(KeyData keyData, int keyMaterialType) {
    }
}
