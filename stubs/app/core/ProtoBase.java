// Stands in for protobuf-lite's GeneratedMessageLite: the base of the generated messages (also named LiteMessage, ProtoMessageBase).
package app.core;

import java.io.IOException;

/**
 * Imitates the protobuf-lite message base: a mutable flag and unknown fields, with builders and
 * instances made through dynamicMethod.
 */
public abstract class ProtoBase {
    public UnknownFields unknownFields = UnknownFields.EMPTY;
    public boolean mutable = true;

    public abstract Object dynamicMethod(int method, ProtoBase arg);

    /**
     * Unlike protobuf-lite, which also stores the instance in a per-class map, this only marks it
     * immutable and ignores the class.
     */
    public static void registerDefaultInstance(Class type, ProtoBase defaultInstance) {
        defaultInstance.mutable = false;
    }

    public final Object invokeMethod(MessageMethod method) {
        return dynamicMethod(method.ordinal() + 1, null);
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
        unknownFields.mutable = false;
    }

    public final ProtoBase newMutableInstance() {
        return (ProtoBase) invokeMethod(MessageMethod.NEW_MUTABLE_INSTANCE);
    }

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) invokeMethod(MessageMethod.NEW_BUILDER);
    }

    public static boolean isInitialized(ProtoBase message, boolean memoize) {
        Object state = message.invokeMethod(MessageMethod.GET_MEMOIZED_IS_INITIALIZED);
        return state == null || ((Byte) state).byteValue() == 1;
    }

    public static void checkInitialized(ProtoBase message) throws InvalidProtoException {
        if (message != null && !isInitialized(message, true)) {
            throw new InvalidProtoException(new MissingFieldsException().getMessage());
        }
    }

    /** The schemas were stripped, so every field of the input is kept as an unknown field. */
    public static ProtoBase parsePartial(ProtoBase defaultInstance, byte[] data, int length, ParseRegistry registry) throws InvalidProtoException {
        ProtoBase message = defaultInstance.newMutableInstance();
        UnknownFields fields = UnknownFieldAccessor.getOrCreateUnknownFields(message);
        ProtoReader reader = new ProtoReader(new CodedSource(data, 0, length));
        try {
            while (reader.readFieldNumber() != Integer.MAX_VALUE && UnknownFieldAccessor.parseUnknownField(fields, reader)) {
            }
        } catch (InvalidProtoException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtoException(e.getMessage());
        }
        message.makeImmutable();
        return message;
    }
}
