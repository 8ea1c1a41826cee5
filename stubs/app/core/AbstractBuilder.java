// Stands in for protobuf-lite's AbstractMessageLite.Builder.
package app.core;

public abstract class AbstractBuilder implements Cloneable {
}
