// Stands in for protobuf-lite's Internal.IntList.
package app.core;

public interface IntValueList {
    int size();

    int getInt(int index);
}
