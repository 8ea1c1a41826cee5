package app.core;

/**
 * Builder for lite messages; edits a mutable copy of the default instance.
 */
public abstract class MessageBuilder extends AbstractBuilder {
  public final ProtoMessage defaultInstance;
  public ProtoMessage instance;

  public MessageBuilder(ProtoMessage defaultInstance) {
    this.defaultInstance = defaultInstance;

    if (defaultInstance.isMutable()) {
      throw new IllegalArgumentException("Default instance must be immutable.");
    }

    this.instance = (ProtoMessage) defaultInstance.newMutableInstance();
  }

  public static void mergeFrom(ProtoMessage destination, Object mine) {
    SchemaCache c = SchemaCache.INSTANCE;
    c.getClass();
    c.schemaFor(destination.getClass()).mergeFrom(destination, mine);
  }

  public final ProtoMessage build() {
    ProtoMessage result = buildPartial();
    result.getClass();
    if (!ProtoMessage.isInitialized(result, true)) {
      throw new MissingFieldsException();
    }
    return result;
  }

  public final ProtoMessage buildPartial() {
    if (!instance.isMutable()) {
      return instance;
    }
    instance.makeImmutable();
    return instance;
  }

  public final void ensureMutable() {
    if (!instance.isMutable()) {
      ProtoMessage copy = (ProtoMessage) defaultInstance.newMutableInstance();
      mergeFrom(copy, instance);
      instance = copy;
    }
  }

  @Override
  public final Object clone() {
    MessageBuilder builder =
        (MessageBuilder) defaultInstance.invokeMethod(MessageMethod.NEW_BUILDER);
    builder.instance = buildPartial();
    return builder;
  }
}
