// Stands in for a generated protobuf-lite message type (a field of LiteProtoMessage).
package app.core;

public interface ConfigValue {
}
