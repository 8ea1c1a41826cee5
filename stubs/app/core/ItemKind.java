// Stands in for a generated protobuf message class named in ProtoMessage's (stripped) schema.
package app.core;

public interface ItemKind {
}
