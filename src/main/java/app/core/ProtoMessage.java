/*
 * Defines a protobuf-lite style message whose single default instance is registered with ProtoBase
 * when the class loads and is then served through dynamicMethod.
 */
package app.core;

public final class ProtoMessage extends ProtoBase {
    private static final ProtoMessage zzb = new ProtoMessage();
    private int zzd;
    private int zzg;
    private String zze = "";
    private ProtoList zzf = ProtoArrayList.EMPTY;

    static {
        ProtoBase.registerDefaultInstance(ProtoMessage.class, zzb);
    }

    // Returns, by operation: the memoized state, the message info, a new instance, a builder or the default instance.
    @Override
    public final Object dynamicMethod(int method, ProtoBase other) {
        // The operation code is shifted down by one: method 1 yields the memoized byte 1, 3 the
        // schema info, 4 a new instance, 5 the builder, 6 the default, and 2 or any other code
        // null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return ProtoMessage.zzb;
                    }
                    return new DescriptorFactory(14, 0);
                }
                return new ProtoMessage();
            }
            Object[] objects = {"", "", "", ItemKind.class, "", SessionKind.INSTANCE};
            return new SchemaInfo(ProtoMessage.zzb, "", objects);
        }
        return (byte) 1;
    }

    public static ProtoMessage getDefaultInstance() {
        return zzb;
    }
}
