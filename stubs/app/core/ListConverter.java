// Stands in for protobuf-lite's Internal.ListAdapter.Converter (int to enum value).
package app.core;

public interface ListConverter {
    Object convert(int value);
}
