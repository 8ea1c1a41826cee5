// Stands in for protobuf-lite's ProtobufArrayList (also named RepeatedFieldList): a list that can be frozen.
package app.core;

import java.util.ArrayList;

public final class ProtoArrayList extends ArrayList implements ProtoList {
    /**
     * This empty list is mutable, while protobuf-lite's empty list is frozen and rejects changes.
     */
    public static final ProtoArrayList EMPTY = new ProtoArrayList();
}
