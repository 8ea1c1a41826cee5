// Stands in for a generated protobuf-lite message type (a field of VersionedProtoMessage).
package app.core;

public interface NestedConfig {
}
