/*
 * Packs many small, unrelated callbacks into one class, and the variant fixed at construction
 * decides what payload and state hold. The pairs include: a ConnectivityManager and the last
 * network code (variant 2); a growable long array and its size (variant 7); a varint scratch
 * buffer and a byte count; a hash encoder and a queue capacity; ad info; a codec list and its
 * kind; or a listener target and a value. Most methods cast payload to the type they expect, so a
 * method called on an instance built for another variant can fail with a ClassCastException.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

public final class NetworkHelper implements AccessibilityViewCommand, com.velvovik.internal.services.NetworkMonitor, CommandCallback, FutureCallback, Continuation, ValueConsumer, ListenerEvent {
    /**
     * Selects the payload type and which branch runs in getCount, apply, getAdUnitId and its
     * siblings; it never changes after construction.
     */
    public final int variant;
    /**
     * Cast differently per method. add replaces it when the array grows, and getCount and
     * getCodecInfoAt replace it when they load the codec list lazily.
     */
    public Object payload;
    /**
     * Acts as a counter, size, code or parameter depending on variant. Besides the constructors,
     * checkConnection, increment, add and readVarLong write it; the other methods only read it.
     */
    public int state;

    public NetworkHelper(int value, int variant) {
        this.variant = variant;
        // Variant 7 becomes a long list with 32 slots and size 0, ignoring value. Every other
        // variant gets a DefaultHashEncoder and keeps value as the queue capacity that
        // computeHashes uses.
        if (variant != 7) {
            this.payload = new DefaultHashEncoder();
            this.state = value;
            return;
        }
        this.payload = new long[32];
    }

    @Override
    public final boolean checkConnection() {
        // Null when built from a null Application or when the service was not a
        // ConnectivityManager. In that case state is left unchanged, so the constructor's 3 keeps
        // the result true.
        ConnectivityManager manager = (ConnectivityManager) this.payload;
        boolean connected = false;
        if (manager != null) {
            // 0 = offline, 1 = ethernet, 2 = wifi or VPN, 3 = unknown, 4..7 = 2G..5G cellular
            int networkType = 3;
            detect: {
                try {
                    // On API 23 and later the active network's capabilities decide the code; older
                    // releases fall back to NetworkInfo below.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 23) {
                        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                        // A missing capabilities object, or a missing capability 12, counts as
                        // offline (0). Transports are then tested in order, so a network with
                        // transport 1 gets 2 even if it also has another transport.
                        if (capabilities == null || !capabilities.hasCapability(12)) {
                            networkType = 0;
                        } else if (capabilities.hasTransport(1)) {
                            networkType = 2;
                        } else if (!capabilities.hasTransport(0)) {
                            if (capabilities.hasTransport(3)) {
                                networkType = 1;
                            } else if (capabilities.hasTransport(4)) {
                                networkType = 2;
                            }
                        } else {
                            int subtype;
                            try {
                                // Reaches the telephony manager through the SDK's context service.
                                // Android N and above use getDataNetworkType, and older releases
                                // use getNetworkType.
                                TelephonyManager telephony = (TelephonyManager) ((com.velvovik.internal.services.ContextService) com.velvovik.internal.services.SdkConfig.contextService)
                                        .getContext().getSystemService(Context.TELEPHONY_SERVICE);
                                subtype = sdkInt >= Build.VERSION_CODES.N ? telephony.getDataNetworkType() : telephony.getNetworkType();
                            } catch (Throwable e) {
                                if (com.velvovik.internal.services.SdkConfig.debugMode) {
                                    e.toString();
                                }
                                // Any failure here exits the detect block with networkType still
                                // 3, and that value is then stored.
                                break detect;
                            }
                            // Subtypes fall into the four cellular codes. For example, subtype 13
                            // gives 6 and subtype 20 gives 7, while an unlisted subtype leaves 3.
                            switch (subtype) {
                                case 1:
                                case 2:
                                case 4:
                                case 7:
                                case 11:
                                case 16:
                                    networkType = 4;
                                    break;
                                case 3:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 5;
                                    break;
                                case 13:
                                case 18:
                                case 19:
                                    networkType = 6;
                                    break;
                                case 20:
                                    networkType = 7;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // Before API 23, no active network or a network that is not connected
                        // counts as offline (0). Type 1 maps to 2, type 9 maps to 1, and any other
                        // type goes through the same subtype table as above.
                        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 0;
                        } else {
                            int type = activeNetworkInfo.getType();
                            if (type == 1) {
                                networkType = 2;
                            } else if (type == 9) {
                                networkType = 1;
                            } else {
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                    case 4:
                                    case 7:
                                    case 11:
                                    case 16:
                                        networkType = 4;
                                        break;
                                    case 3:
                                    case 5:
                                    case 6:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 5;
                                        break;
                                    case 13:
                                    case 18:
                                    case 19:
                                        networkType = 6;
                                        break;
                                    case 20:
                                        networkType = 7;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // An exception anywhere in detection keeps whatever networkType had reached,
                    // normally 3, and that value is still stored below.
                    e.toString();
                }
            }
            this.state = networkType;
        }
        // connected is never set, so the result is simply state != 0. Unknown (3) and every
        // connected code return true; only offline (0) returns false.
        return this.state != 0 ? true : connected;
    }

    /**
     * Synchronized so concurrent callers don't lose increments, but the other writers of state
     * (add, readVarLong, checkConnection) take no lock.
     */
    public final synchronized void increment() {
        ++this.state;
    }

    /**
     * Expects the writer to be inside an open object. It emits "params" holding "firstline":
     * {"code": state}, followed by whatever JsonHelper.writeMap writes from the payload map, all
     * before params is closed. For example, state 200 gives "firstline":{"code":200}.
     */
    @Override
    public final void writeJson(JsonWriter writer) throws IOException {
        int code = this.state;
        Map fields = (Map) this.payload;
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("code").value((long) code);
        writer.endObject();
        JsonHelper.writeMap(writer, fields);
        writer.endObject();
    }

    /**
     * Checks that action is non-null through Preconditions, then hands it to
     * AdExecutors.postDelayed with a delay argument of 2000.
     */
    @Override
    public final void runDelayed(Runnable action) {
        Preconditions.checkNotNull(action, "action");
        com.velvovik.sdk.base.AdExecutors.postDelayed(2000, action);
    }

    /**
     * Continuation run when the logger task completes. It returns FALSE for an unsuccessful task
     * and TRUE otherwise, whether or not the event was actually sent.
     */
    @Override
    public final Object then(Task task) {
        Boolean result;
        if (task.isSuccessful()) {
            int eventCode = this.state;
            MessageBuilder builder = (EventProtoBuilder) this.payload;
            LoggerHandle handle = (LoggerHandle) task.getResult();
            // The event bytes are built from the payload builder before the handle is checked, so
            // the proto is serialized even when logging is disabled.
            byte[] bytes = ((EventProto) builder.build()).toByteArray();
            // getClass() makes a null task result fail here with a NullPointerException rather
            // than inside the send block.
            handle.getClass();
            try {
                if (false) {
                    throw new RemoteException();
                }
                // Only an enabled handle sends. It sets the bytes, flags 0 and state as the event
                // code, then runs prepare and send in that order; a RemoteException from these
                // calls is swallowed.
                if (handle.enabled) {
                    handle.client.setPayload(bytes);
                    handle.client.setEventFlags(0);
                    handle.client.setEventCode(eventCode);
                    handle.client.prepare();
                    handle.client.send();
                }
            } catch (RemoteException e) {
            }
            result = Boolean.TRUE;
        } else {
            result = Boolean.FALSE;
        }
        return result;
    }

    /**
     * Builds a base64 string of hash codes for the text. Each line is lowercased and split into
     * word rows, and each row is reduced to six-word shingle hashes, or to one hash when it is
     * shorter. The hashes are passed to RollingHash.offer with a priority queue sized from state,
     * and the queue's entries are encoded by the payload HashEncoder.
     */
    public final String computeHashes(ArrayList lines) {
        StringBuilder builder = new StringBuilder();
        int size = lines.size();

        for (int i = 0; i < size; ++i) {
            // Locale.US keeps lowercasing independent of the device locale.
            builder.append(((String) lines.get(i)).toLowerCase(Locale.US));
            builder.append('\n');
        }

        // Re-splitting on newline also breaks any line that itself contains a newline into
        // separate rows. String.split drops trailing empty strings, so input made only of empty
        // lines yields zero rows and an empty result.
        String[] rows = builder.toString().split("\n");
        if (rows.length == 0) {
            return "";
        }
        Base64Buffer output = new Base64Buffer(8);
        // The initial capacity is state, which PriorityQueue requires to be at least 1, or
        // construction throws IllegalArgumentException.
        PriorityQueue queue = new PriorityQueue(this.state, new QueueComparator(2));

        for (int row = 0; row < rows.length; ++row) {
            String[] words = StringDecoder.tokenize(rows[row], false);
            // Rows with no tokens add nothing to the queue.
            if (words.length != 0) {
                int capacity = this.state;
                int length = words.length;
                if (length >= 6) {
                    // rolling hash over every run of six words
                    long hash = RollingHash.initialHash(words, 6);
                    // The first window covers words 0 through 5.
                    RollingHash.offer(capacity, hash, RollingHash.join(words, 0, 6), 6, queue);

                    // Windows start at 1 through length minus 6, so an eight-word row yields three
                    // shingles in total, with starts 0, 1 and 2.
                    for (int start = 1; start < words.length - 5; ++start) {
                        int removed = StringDecoder.hashToken(words[start - 1]);
                        int added = StringDecoder.hashToken(words[start + 5]);
                        String shingle = RollingHash.join(words, start, 6);
                        long factor = RollingHash.pow(5, 16785407L);
                        // Removes the outgoing word. Its token hash is shifted by 2147483647,
                        // reduced mod 1073807359, scaled by factor and subtracted. Adding the
                        // modulus first keeps the difference non-negative, and because every
                        // operand stays below the modulus, each product fits in a long before the
                        // next reduction. The result is then multiplied by 16785407.
                        long shifted = (hash + 1073807359L - ((long) removed + 2147483647L) % 1073807359L * factor % 1073807359L)
                                % 1073807359L * 16785407L % 1073807359L;
                        // Adds the incoming word, shifted and reduced the same way, which
                        // completes the hash of words start through start+5.
                        hash = (((long) added + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                        RollingHash.offer(capacity, hash, shingle, words.length, queue);
                    }
                    continue;
                }
                // Rows of one to five words are hashed once as a whole.
                RollingHash.offer(capacity, RollingHash.initialHash(words, length), RollingHash.join(words, 0, length), length, queue);
            }
        }

        // PriorityQueue iteration is not in priority order, so the encoded hashes follow the
        // heap's internal layout.
        for (HashEntry entry : (PriorityQueue<HashEntry>) queue) {
            try {
                byte[] encoded = ((HashEncoder) this.payload).encode(entry.hash);
                ((Base64OutputStream) output.stream).write(encoded);
            } catch (IOException e) {
                // On an IOException the loop stops, and the returned string holds only the hashes
                // written so far.
                AdLog.logError("Error while writing hash to byteStream", e);
                break;
            }
        }
        return output.toString();
    }

    /**
     * Variant 0 reads a ServerAdInfo payload and any other variant assumes a BundleAdInfo;
     * getMessage, isRewarded and isGbid share this pattern.
     */
    public final String getAdUnitId() {
        if (this.variant == 0) {
            return ((ServerAdInfo) this.payload).adUnitId;
        }
        return ((BundleAdInfo) this.payload).adUnitId;
    }

    public final String getMessage() {
        if (this.variant == 0) {
            return ((ServerAdInfo) this.payload).message;
        }
        // The bundle form keeps the message under the extras key "ms" and passes it through
        // TextUtil.sanitize.
        return TextUtil.sanitize(((BundleAdInfo) this.payload).extras.getString("ms"));
    }

    public final boolean isRewarded() {
        if (this.variant == 0) {
            return ((ServerAdInfo) this.payload).rewarded;
        }
        return ((BundleAdInfo) this.payload).rewarded;
    }

    public final boolean isGbid() {
        if (this.variant == 0) {
            return ((ServerAdInfo) this.payload).gbid;
        }
        // Bundle.getBoolean returns false when "is_gbid" is absent.
        return ((BundleAdInfo) this.payload).extras.getBoolean("is_gbid");
    }

    /**
     * Bounds are checked against the logical size in state, not the array length. For example,
     * index 5 with size 3 in a 32-slot array is rejected.
     */
    public final long getValueAt(int index) {
        if (index >= 0 && index < this.state) {
            return ((long[]) this.payload)[index];
        } else {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + this.state);
        }
    }

    /**
     * Appends to the variant-7 long list, doubling the array when it is full. With 32 values
     * stored, adding a 33rd copies the values into 64 slots before writing and increments state to
     * 33.
     */
    public final void add(long value) {
        int size = this.state;
        long[] values = (long[]) this.payload;
        if (size == values.length) {
            this.payload = Arrays.copyOf(values, size + size);
        }

        ((long[]) this.payload)[this.state++] = value;
    }

    /**
     * Reads one variable-length integer whose byte count is encoded in its first byte. It uses the
     * payload's eight-byte buffer as scratch and adds the bytes consumed to state.
     */
    public final long readVarLong(InputSource input) throws IOException {
        byte[] buffer = ((ByteArrayBuffer) this.payload).data;
        DefaultInputSource source = (DefaultInputSource) input;
        int index = 0;
        source.readFully(buffer, 0, 1, false);
        int first = ((ByteArrayBuffer) this.payload).data[0] & 255;
        // A zero first byte has no length bit. It is returned as Long.MIN_VALUE after consuming
        // one byte, and that byte is not counted in state.
        if (first == 0) {
            return -9223372036854775808L;
        }
        // the position of the leading one bit gives the number of bytes that follow
        int mask = 128;
        int extraBytes = 0;
        int length;
        // For example, with first byte 0x40 the 0x80 test fails, then mask becomes 0x40 and
        // matches with extraBytes 1, so length is 2.
        while (true) {
            length = extraBytes + 1;
            if ((first & mask) != 0) {
                break;
            }
            mask >>= 1;
            extraBytes = length;
        }

        // Clearing the length bit leaves the first byte's remaining bits: 0x40 becomes 0 and 0x81
        // becomes 1. A first byte of 0x01 means seven extra bytes, the most the eight-byte buffer
        // can hold.
        long value = ~mask & first;
        // The extra bytes land at buffer positions 1 through extraBytes and are folded in
        // big-endian order below.
        source.readFully(((ByteArrayBuffer) this.payload).data, 1, extraBytes, false);
        while (index < extraBytes) {
            ByteArrayBuffer scratch = (ByteArrayBuffer) this.payload;
            index++;
            // Value is a long, so lengths of up to eight bytes keep all their bits.
            value = (scratch.data[index] & 255) + (value << 8);
        }

        // state accumulates the total bytes read across calls; it rises by 2 after the 0x40
        // example.
        this.state += length;
        return value;
    }

    /**
     * mimeType is ignored; both feature checks ask the given capabilities directly.
     */
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    public final boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    /**
     * Variants 0, 6 and 7 report state as the count. Any other variant treats payload as a lazily
     * loaded codec array and state as the MediaCodecList kind, and loads the list on the first
     * call.
     */
    public final int getCount() {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 6) {
                if (variant != 7) {
                    if ((MediaCodecInfo[]) this.payload == null) {
                        int kind = this.state;
                        this.payload = (new MediaCodecList(kind)).getCodecInfos();
                    }

                    return ((MediaCodecInfo[]) this.payload).length;
                } else {
                    return this.state;
                }
            } else {
                return this.state;
            }
        } else {
            return this.state;
        }
    }

    /**
     * Loads the codec list on first use, as getCount does. index is not range-checked here, so an
     * out-of-range value throws ArrayIndexOutOfBoundsException.
     */
    public final MediaCodecInfo getCodecInfoAt(int index) {
        MediaCodecInfo[] codecInfos = (MediaCodecInfo[]) this.payload;
        if (codecInfos == null) {
            int kind = this.state;
            this.payload = (new MediaCodecList(kind)).getCodecInfos();
        }

        return ((MediaCodecInfo[]) this.payload)[index];
    }

    @Override
    public final ConnectivityManager getConnectivityManager() {
        // Null when construction could not obtain a ConnectivityManager.
        return (ConnectivityManager) this.payload;
    }

    /**
     * The two three-argument constructors only store their arguments and differ just in parameter
     * order. state and payload must match what the variant's methods cast to.
     */
    public NetworkHelper(int state, Object payload, int variant) {
        this.variant = variant;
        this.state = state;
        this.payload = payload;
    }

    public NetworkHelper(Object payload, int state, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final void onFailure(Throwable error) {
        // Failures are reported under the given tag and not rethrown.
        zzt.zzo().reportException("BufferingUrlPinger.attributionReportingManager", error);
    }

    @Override
    public final void onSuccess(Object value) {
        // The result must be a String. It is delivered to the payload's ResultSink with state as
        // the first argument.
        String response = (String) value;
        ((ResultSink) this.payload).deliver(this.state, response);
    }

    @Override
    public final void apply(Object listener) {
        // Variant 10 reports a timeline change with payload as the timeline and state as the
        // second argument; every other variant passes state to onStateChanged.
        if (this.variant != 10) {
            ((StateListener) listener).onStateChanged(this.state);
        } else {
            StateListener timelineListener = (StateListener) listener;
            timelineListener.onTimelineChanged((BaseTimeline) this.payload, this.state);
        }
    }

    public NetworkHelper(Application application) {
        this.variant = 2;
        // 3 is the unknown network code from checkConnection, so before the first check, or
        // without a manager, the helper counts as connected.
        this.state = 3;
        Object systemService = null;
        if (application != null) {
            systemService = application.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        ConnectivityManager manager;
        // A null application, or a service of another type, leaves payload null, which
        // checkConnection tolerates.
        if (systemService instanceof ConnectivityManager) {
            manager = (ConnectivityManager) systemService;
        } else {
            manager = null;
        }

        this.payload = manager;
    }

    public NetworkHelper(boolean first, boolean second) {
        this.variant = 12;
        int value;
        // state is 1 when either flag is set and 0 only when both are false.
        if (!first && !second) {
            value = 0;
        } else {
            value = 1;
        }

        this.state = value;
    }

    /**
     * Variant 14 pairs state 0 with ProtoIntEncoding.DEFAULT, the combination that buildConfig
     * reads.
     */
    public static NetworkHelper create() {
        return new NetworkHelper(14);
    }

    public NetworkHelper(int variant) {
        this.variant = variant;
        // Variant 15 keeps a null payload with state 0. Variants other than 14 and 15 get the
        // eight-byte scratch buffer that readVarLong fills.
        if (variant != 14) {
            if (variant != 15) {
                this.payload = new ByteArrayBuffer(8);
            } else {
                this.state = 0;
            }
        } else {
            this.payload = ProtoIntEncoding.DEFAULT;
        }
    }

    public final ProtobufAnnotationImpl buildConfig() {
        // Casts payload, so the instance must hold a ProtoIntEncoding, as one built through create
        // does.
        return new ProtobufAnnotationImpl(this.state, (ProtoIntEncoding) this.payload);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Moves the payload sheet to the stored state and always reports the command as handled.
        com.velvovik.internal.consent.SheetBehavior target = (com.velvovik.internal.consent.SheetBehavior) this.payload;
        target.setState(this.state);
        return true;
    }

    public final boolean isAvailable() {
        return true;
    }
}
