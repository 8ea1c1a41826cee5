/*
 * Copy-on-write builder where edits go into a mutable instance. buildPartial freezes that instance
 * and hands it out, so ensureMutable must be called before any further edit so that a copy is
 * changed instead of the frozen result. build adds a completeness check on top of buildPartial.
 */
package app.core;

/**
 * Builder for lite messages; edits a mutable copy of the default instance.
 */
public abstract class MessageBuilder extends AbstractBuilder {
  public final ProtoBase defaultInstance;
  public ProtoBase instance;

  public MessageBuilder(ProtoBase defaultInstance) {
    this.defaultInstance = defaultInstance;

    // A mutable default would be shared and altered by every builder, so it is refused.
    if (defaultInstance.isMutable()) {
      throw new IllegalArgumentException("Default instance must be immutable.");
    }

    this.instance = defaultInstance.newMutableInstance();
  }

  public static void mergeFrom(ProtoBase destination, Object mine) {
    SchemaCache c = SchemaCache.INSTANCE;
    c.getClass();
    // Uses the cached schema for the destination's class to merge fields from mine into it.
    c.schemaFor(destination.getClass()).mergeFrom(destination, mine);
  }

  public final ProtoBase build() {
    ProtoBase result = buildPartial();
    result.getClass();
    // Missing required fields throw MissingFieldsException, and the instance stays frozen in
    // either case.
    if (!ProtoBase.isInitialized(result, true)) {
      throw new MissingFieldsException();
    }
    return result;
  }

  public final ProtoBase buildPartial() {
    if (!instance.isMutable()) {
      return instance;
    }
    instance.makeImmutable();
    return instance;
  }

  public final void ensureMutable() {
    if (!instance.isMutable()) {
      // Merges the frozen instance into a fresh mutable copy of the default, leaving the message
      // already returned unchanged.
      ProtoBase copy = defaultInstance.newMutableInstance();
      mergeFrom(copy, instance);
      instance = copy;
    }
  }

  @Override
  public final Object clone() {
    MessageBuilder builder =
        (MessageBuilder) defaultInstance.invokeMethod(MessageMethod.NEW_BUILDER);
    // The clone shares the frozen instance, so its own ensureMutable copies it before any edit.
    builder.instance = buildPartial();
    return builder;
  }
}
