/*
 * Message-style record of one request's metrics: times, duration, bytes sent, result code, state,
 * session, several enum codes and a list of int values. Static setters write a field and set its
 * own bit in bitField to mark it present. Getters fall back to defaults when a field is unset or
 * unrecognised. Enum-coded setters store the given number minus one, and the matching getters map
 * it back through EnumNumbers. parseFrom decodes bytes against the shared default instance.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class RequestStats extends ProtoBase {
    /**
     * Passed to every ConvertedList built by getValuesList to convert the stored ints.
     */
    private static final ListConverter VALUES_CONVERTER = new IndexedConverter(19);
    private static final RequestStats DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 start, 2 connection type, 4 end, 8 duration, 16 session, 32 platform, 64
     * carrier, 128 region, 256 result code, 512 OS family, 1024 state, 2048 bytes sent.
     */
    private int bitField;
    private int carrier;
    private int connectionType;
    private long durationMs;
    private long endTimeMs;
    private int osFamily;
    private int platform;
    private int region;
    private int resultCode;
    private SessionInfo session;
    private int state;
    private long startTimeMs;
    private long bytesSent;
    /**
     * Starts as the shared EMPTY list; addAllValues swaps in a mutable copy before it appends
     * anything.
     */
    private IntValueList values = ArrayIntValueList.EMPTY;

    static {
        RequestStats requestStats = new RequestStats();
        DEFAULT_INSTANCE = requestStats;
        ProtoBase.registerDefaultInstance(RequestStats.class, requestStats);
    }

    public static RequestStats parseFrom(byte[] bArr) throws InvalidProtoException {
        // Parses with the default instance as prototype and an empty registry; checkInitialized
        // then checks the result before the cast.
        ProtoBase builder = ProtoBase.parsePartial(DEFAULT_INSTANCE, bArr, bArr.length, ParseRegistry.EMPTY);
        ProtoBase.checkInitialized(builder);
        return (RequestStats) builder;
    }

    public static void addAllValues(RequestStats requestStats, ArrayList arrayList) {
        IntValueList valueList = requestStats.values;
        // A list that is not mutable, such as the shared EMPTY, is first copied into a new mutable
        // list, so the appends go to new storage.
        if (!((BaseValueList) valueList).mutable) {
            int size = valueList.size();
            // Doubles the current size, or uses 10 for an empty list; size 4 gives capacity 8 with
            // the 4 elements copied. If size + size overflows to a negative number, the check
            // below throws IllegalArgumentException.
            int capacity = size == 0 ? 10 : size + size;
            ArrayIntValueList arrayValueList = (ArrayIntValueList) valueList;
            if (capacity >= arrayValueList.size) {
                requestStats.values = new ArrayIntValueList(Arrays.copyOf(arrayValueList.elements, capacity), arrayValueList.size, true);
            } else {
                throw new IllegalArgumentException();
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Reads the field again on each pass, so it is the mutable list installed above; each
            // TimestampEvent contributes only its int value.
            IntValueList currentList = requestStats.values;
            int intValue = ((TimestampEvent) it.next()).value;
            ((ArrayIntValueList) currentList).addInt(intValue);
        }
    }

    public static void setState(RequestStats requestStats, RequestState requestState) {
        // Stores the enum's number rather than the enum, so getState can turn unrecognised numbers
        // into UNSPECIFIED.
        requestStats.state = requestState.value;
        requestStats.bitField |= 1024;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase builder) {
        // Same numbering as the other messages: 1 returns the byte 1, 3 the schema, 4 a new
        // instance, 5 a builder, 6 the default, and anything else null.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            // Fills 21 slots: empty strings, with SessionKind.INSTANCE at indexes 3, 7, 10, 12, 14
            // and 17 and ValidityChecker.INSTANCE at index 19.
            Object[] objArr = new Object[21];
            objArr[0] = "";
            objArr[1] = "";
            objArr[2] = "";
            objArr[3] = SessionKind.INSTANCE;
            objArr[4] = "";
            objArr[5] = "";
            objArr[6] = "";
            objArr[7] = SessionKind.INSTANCE;
            objArr[8] = "";
            objArr[9] = "";
            objArr[10] = SessionKind.INSTANCE;
            objArr[11] = "";
            objArr[12] = SessionKind.INSTANCE;
            objArr[13] = "";
            objArr[14] = SessionKind.INSTANCE;
            objArr[15] = "";
            objArr[16] = "";
            objArr[17] = SessionKind.INSTANCE;
            objArr[18] = "";
            objArr[19] = ValidityChecker.INSTANCE;
            objArr[20] = "";
            return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (ordinal == 3) {
            return new RequestStats();
        }
        if (ordinal == 4) {
            return new RequestStatsBuilder();
        }
        if (ordinal != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static RequestStatsBuilder newBuilder() {
        return (RequestStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RequestStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setStartTime(RequestStats requestStats, long value) {
        requestStats.bitField |= 1;
        requestStats.startTimeMs = value;
    }

    public static void setEndTime(RequestStats requestStats, long value) {
        requestStats.bitField |= 4;
        requestStats.endTimeMs = value;
    }

    public static void setDurationMs(RequestStats requestStats, long value) {
        requestStats.bitField |= 8;
        requestStats.durationMs = value;
    }

    public static void setSession(RequestStats requestStats, SessionInfo sessionInfo) {
        // getClass serves as a null check, so a null session throws NullPointerException before
        // the field or bit changes.
        sessionInfo.getClass();
        requestStats.session = sessionInfo;
        requestStats.bitField |= 16;
    }

    public static void setResultCode(RequestStats requestStats, int value) {
        requestStats.bitField |= 256;
        requestStats.resultCode = value;
    }

    public static void setBytesSent(RequestStats requestStats, long value) {
        requestStats.bitField |= 2048;
        requestStats.bytesSent = value;
    }

    public static void setConnectionType(RequestStats requestStats, int value) {
        // Stores the value minus one, so setConnectionType(3) keeps 2; getConnectionType maps it
        // back through EnumNumbers. The other enum-coded setters below work the same way.
        requestStats.connectionType = value - 1;
        requestStats.bitField |= 2;
    }

    public static void setPlatform(RequestStats requestStats, int value) {
        requestStats.platform = value - 1;
        requestStats.bitField |= 32;
    }

    public static void setCarrier(RequestStats requestStats, int value) {
        requestStats.carrier = value - 1;
        requestStats.bitField |= 64;
    }

    public static void setRegion(RequestStats requestStats, int value) {
        requestStats.region = value - 1;
        requestStats.bitField |= 128;
    }

    public static void setOsFamily(RequestStats requestStats, int value) {
        requestStats.osFamily = value - 1;
        requestStats.bitField |= 512;
    }

    public final long getEndTime() {
        return this.endTimeMs;
    }

    public final long getStartTime() {
        return this.startTimeMs;
    }

    public final SessionInfo getSession() {
        SessionInfo sessionInfo = this.session;
        // An unset session reads as the shared default instance, never null.
        return sessionInfo == null ? SessionInfo.getDefaultInstance() : sessionInfo;
    }

    public final RequestState getState() {
        // A number that forValue cannot map reads as UNSPECIFIED.
        RequestState requestState = RequestState.forValue(this.state);
        return requestState == null ? RequestState.UNSPECIFIED : requestState;
    }

    public final List getValuesList() {
        // Wraps the current values list in a new ConvertedList on every call.
        return new ConvertedList(this.values, VALUES_CONVERTER, 0);
    }

    public final int getCarrier() {
        // A 0 from EnumNumbers is reported as 1, so this getter never returns 0; the region, OS
        // family, connection type and platform getters do the same.
        int code = EnumNumbers.fromValue(this.carrier);
        if (code == 0) {
            return 1;
        }
        return code;
    }

    public final int getRegion() {
        int code = EnumNumbers.fromValue(this.region);
        if (code == 0) {
            return 1;
        }
        return code;
    }

    public final int getOsFamily() {
        int code = EnumNumbers.fromValue(this.osFamily);
        if (code == 0) {
            return 1;
        }
        return code;
    }

    public final int getConnectionType() {
        int code = EnumNumbers.fromValue(this.connectionType);
        if (code == 0) {
            return 1;
        }
        return code;
    }

    public final int getPlatform() {
        int code = EnumNumbers.fromValue(this.platform);
        if (code == 0) {
            return 1;
        }
        return code;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }
}
