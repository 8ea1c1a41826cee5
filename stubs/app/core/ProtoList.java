// Stands in for protobuf-lite's Internal.ProtobufList (also named RepeatedField).
package app.core;

import java.util.List;

public interface ProtoList extends List {
}
