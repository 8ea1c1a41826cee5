// Stands in for a generated protobuf-lite message type (an entry of ProtoRecord).
package app.core;

public interface Entry {
}
