// Stands in for protobuf-lite's AbstractProtobufList (the mutable flag of a repeated field).
package app.core;

public abstract class BaseValueList {
    public boolean mutable = true;
}
