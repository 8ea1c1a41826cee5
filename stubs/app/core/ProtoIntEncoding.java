// Stands in for firebase-encoders-proto's Protobuf.IntEncoding.
package app.core;

public enum ProtoIntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
