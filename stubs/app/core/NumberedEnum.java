// Stands in for protobuf/Firebase's numbered enum interface (ProtoEnum getNumber).
package app.core;

public interface NumberedEnum {
    int getNumber();
}
