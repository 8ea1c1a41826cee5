// Stands in for protobuf-lite's MessageLiteOrBuilder marker.
package app.core;

public interface ExtensionBase {
}
