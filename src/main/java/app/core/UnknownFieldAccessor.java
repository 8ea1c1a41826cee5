/*
 * Static helpers that set, freeze, lazily create and parse the unknown-field set of a ProtoBase
 * message. parseUnknownField reads one tagged value from a ProtoReader into the set and recurses
 * into groups. It returns false only at an end-group tag, so the caller's loop can stop there.
 */
package app.core;

import java.io.IOException;

public final class UnknownFieldAccessor {

  public static void setUnknownFields(Object message, Object unknownFields) {
    UnknownFields fields = (UnknownFields) unknownFields;
    ((ProtoBase) message).unknownFields = fields;
  }

  /**
   * Clears the mutable flag so the stored unknown fields are treated as read-only.
   */
  public static void freezeUnknownFields(Object message) {
    ((ProtoBase) message).unknownFields.mutable = false;
  }

  public static UnknownFields getOrCreateUnknownFields(Object message) {
    ProtoBase protoMessage = (ProtoBase) message;
    UnknownFields fields = protoMessage.unknownFields;
    // The shared empty instance is replaced by a fresh one before it is written to.
    if (fields == UnknownFields.EMPTY) {
      fields = UnknownFields.create();
      protoMessage.unknownFields = fields;
    }
    return fields;
  }

  /**
   * Expects reader.tag to hold the tag just read; returns true after storing a field and false on
   * an end-group tag.
   */
  public static boolean parseUnknownField(Object unknownFields, ProtoReader reader) throws IOException {
    int tag = reader.tag;
    // Field number sits above the low three bits, which hold the wire type.
    int fieldNumber = tag >>> 3;
    // Tag 42 gives field 5 and wire type 2, since 42 = 5 << 3 | 2.
    int wireType = tag & 7;
    CodedSource input = reader.input;
    if (wireType == 0) {
      reader.requireWireType(0);
      long value = input.readVarint64();
      ((UnknownFields) unknownFields).store(fieldNumber << 3 | 0, value);
    } else if (wireType == 1) {
      reader.requireWireType(1);
      long value = input.readFixed64();
      ((UnknownFields) unknownFields).store(fieldNumber << 3 | 1, value);
    } else if (wireType == 2) {
      ByteData bytes = reader.readBytes();
      ((UnknownFields) unknownFields).store(fieldNumber << 3 | 2, bytes);
    } else if (wireType == 3) {
      // Fields inside the group are collected into a separate set until the matching end tag; for
      // field 5 the start tag is 43 and the end tag is 44.
      UnknownFields group = UnknownFields.create();
      int shiftedNumber = fieldNumber << 3;
      int endTag = shiftedNumber | 4;
      // Stops when readFieldNumber returns Integer.MAX_VALUE or when a nested call hits an
      // end-group tag.
      while (reader.readFieldNumber() != Integer.MAX_VALUE && parseUnknownField(group, reader)) {}
      if (endTag != reader.tag) {
        throw new InvalidProtoException("Protocol message end-group tag did not match expected tag.");
      }
      // The finished group is frozen before it is stored.
      group.mutable = false;
      ((UnknownFields) unknownFields).store(shiftedNumber | 3, group);
    } else if (wireType == 4) {
      return false;
    } else if (wireType == 5) {
      reader.requireWireType(5);
      int value = input.readFixed32();
      ((UnknownFields) unknownFields).store(fieldNumber << 3 | 5, value);
    } else {
      // Wire types 6 and 7 are rejected.
      throw new InvalidWireTypeException();
    }
    return true;
  }
}
