// Stands in for protobuf-lite's ExtensionRegistryLite (only the empty registry is used).
package app.core;

public final class ParseRegistry {
    public static final ParseRegistry EMPTY = new ParseRegistry();
}
