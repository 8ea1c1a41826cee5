// Stands in for a generated protobuf-lite message type (a field of EntryMessage).
package app.core;

public interface EntryOptions {
}
