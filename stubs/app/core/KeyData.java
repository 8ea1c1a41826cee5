// Stands in for Tink's proto KeyData message (type URL, key bytes, key material type).
package app.core;

public final class KeyData extends ProtoBase {
    private static final KeyData DEFAULT_INSTANCE = new KeyData();
    public String typeUrl = "";
    public ByteData value = ByteData.EMPTY;
    public int keyMaterialType;

    static {
        ProtoBase.registerDefaultInstance(KeyData.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new KeyData();
            case 4:
                return new KeyDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static KeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyDataBuilder newBuilder() {
        return (KeyDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTypeUrl(KeyData keyData, String typeUrl) {
        typeUrl.getClass();
        keyData.typeUrl = typeUrl;
    }

    public static void setValue(KeyData keyData, ByteData value) {
        value.getClass();
        keyData.value = value;
    }

    public static void setKeyMaterialType(KeyData keyData, int keyMaterialType) {
        keyData.keyMaterialType = keyMaterialType;
    }
}
