package app.core;

/** One value under the name each caller uses; an implementor overrides one of these and the others reach it. */
public interface ValueProvider {
    default Object provide() { return get(); }
    default Object get() { return create(); }
    default Object create() { return getValue(); }
    default Object getValue() { return supply(); }
    default Object supply() { return provide(); }
}
