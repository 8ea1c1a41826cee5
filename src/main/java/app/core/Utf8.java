/*
 * Computes UTF-8 byte lengths, encodes UTF-16 char sequences into byte arrays, and packs the bytes
 * of an incomplete trailing code point into an int; validity checks and decoding are delegated to
 * Utf8Processor's static methods. Both encoding paths run an ASCII-only loop first and switch to
 * per-char branching at the first char of 128 or more. Unpaired surrogates raise
 * UnpairedSurrogateException in both; encodedLength gives the array size encodeUtf8 needs, and
 * encodeUtf8 throws ArrayIndexOutOfBoundsException when space runs out.
 */
package app.core;

public abstract class Utf8 {
    public static final Utf8Processor processor;

    static {
        processor = new Utf8Processor();
    }

    /** Returns the number of bytes needed to encode the sequence as UTF-8. */
    public static int encodedLength(CharSequence sequence) {
        int utf16Length = sequence.length();
        int extraLength = 0;
        int i = 0;
        // Leading ASCII chars cost one byte each, already counted by starting utf8Length at the
        // char count.
        while (i < utf16Length && sequence.charAt(i) < 128) {
            i++;
        }
        int utf8Length = utf16Length;
        while (i < utf16Length) {
            char c = sequence.charAt(i);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 when c is 128 or more and 0 otherwise. Example "aé€": 'a'
                // is skipped, 'é' (233) raises 3 to 4, then '€' (8364) enters the inner loop, adds
                // 2, giving 6.
                utf8Length += (127 - c) >>> 31;
                i++;
                continue;
            }
            int utf16Length2 = sequence.length();
            // Once a char of 2048 or more appears, this loop finishes the rest; a surrogate pair
            // adds 2 and skips its second char, so with its two base units it totals 4 bytes.
            for (; i < utf16Length2; i++) {
                char c2 = sequence.charAt(i);
                if (c2 < 2048) {
                    extraLength += (127 - c2) >>> 31;
                } else {
                    extraLength += 2;
                    if (55296 <= c2 && c2 <= 57343) {
                        // codePointAt yields a value below 65536 here only when the surrogate has
                        // no valid partner.
                        if (Character.codePointAt(sequence, i) < 65536) {
                            throw new UnpairedSurrogateException(i, utf16Length2);
                        }
                        i++;
                    }
                }
            }
            utf8Length += extraLength;
            break;
        }
        // A total below the char count can only come from int overflow; the message adds 2^32 to
        // show the true length.
        if (utf8Length >= utf16Length) {
            return utf8Length;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
    }

    /** Writes the sequence as UTF-8 into out starting at offset and returns the position after the last byte. */
    public static int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        int c;
        int utf16Length = in.length();
        int j = offset;
        int i = 0;
        int limit = offset + length;
        // Output position is i + j; the loop stops at the first non-ASCII char or when the range
        // is full.
        while (i < utf16Length && i + j < limit && (c = in.charAt(i)) < 128) {
            out[i + j] = (byte) c;
            i++;
        }
        // Every char was ASCII and fit, so the end is offset plus the char count.
        if (i == utf16Length) {
            return j + utf16Length;
        }
        int j2 = j + i;
        while (i < utf16Length) {
            char c2 = in.charAt(i);
            if (c2 < 128 && j2 < limit) {
                out[j2] = (byte) c2;
                j2++;
            } else if (c2 < 2048 && j2 <= limit - 2) {
                int j3 = j2 + 1;
                out[j2] = (byte) ((c2 >>> 6) | 960);
                j2 = j3 + 1;
                out[j3] = (byte) ((c2 & '?') | 128);
            } else if ((c2 < 55296 || 57343 < c2) && j2 <= limit - 3) {
                int j4 = j2 + 1;
                out[j2] = (byte) ((c2 >>> '\f') | 480);
                int j5 = j4 + 1;
                out[j4] = (byte) (((c2 >>> 6) & 63) | 128);
                out[j5] = (byte) ((c2 & '?') | 128);
                j2 = j5 + 1;
            } else if (j2 <= limit - 4) {
                int i2 = i + 1;
                if (i2 != in.length()) {
                    char high = in.charAt(i2);
                    if (Character.isSurrogatePair(c2, high)) {
                        int codePoint = Character.toCodePoint(c2, high);
                        int j6 = j2 + 1;
                        out[j2] = (byte) ((codePoint >>> 18) | 240);
                        int j7 = j6 + 1;
                        out[j6] = (byte) (((codePoint >>> 12) & 63) | 128);
                        int j8 = j7 + 1;
                        out[j7] = (byte) (((codePoint >>> 6) & 63) | 128);
                        j2 = j8 + 1;
                        out[j8] = (byte) ((codePoint & 63) | 128);
                        i = i2 + 1;
                        continue;
                    }
                    i = i2;
                }
                throw new UnpairedSurrogateException(i - 1, utf16Length);
            } else {
                if (55296 <= c2 && c2 <= 57343) {
                    int i3 = i + 1;
                    if (i3 == in.length() || !Character.isSurrogatePair(c2, in.charAt(i3))) {
                        throw new UnpairedSurrogateException(i, utf16Length);
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c2 + " at index " + j2);
            }
            i++;
        }
        return j2;
    }

    /**
     * Packs the byte at prev - 1 and the limit - prev bytes after it (0, 1 or 2; other counts
     * raise AssertionError) into one int, each later byte shifted 8 bits higher; returns -1 when
     * the lead byte exceeds -12 or a later byte exceeds -65 as signed values. Requires prev of at
     * least 1.
     */
    public static int partialCodePoint(int prev, int limit, byte[] bytes) {
        int it = limit - prev;
        int limit2 = bytes[prev - 1];
        if (it != 0) {
            if (it == 1) {
                return partialPair(limit2, bytes[prev]);
            }
            if (it != 2) {
                throw new AssertionError();
            }
            int it2 = bytes[prev];
            int limit3 = bytes[prev + 1];
            if (limit2 <= -12 && it2 <= -65 && limit3 <= -65) {
                return (limit3 << 16) ^ ((it2 << 8) ^ limit2);
            }
        } else if (limit2 <= -12) {
            return limit2;
        }
        return -1;
    }

    /**
     * True only when partialIsValid, started from state 0, ends the range in state 0.
     */
    public static boolean isWellFormed(int index, int limit, byte[] bytes) {
        return Utf8Processor.partialIsValid(0, index, limit, bytes) == 0;
    }

    public static String decodeUtf8(int index, int size, byte[] bytes) {
        return Utf8Processor.decode(index, size, bytes);
    }

    /**
     * Two-byte case of partialCodePoint, with the same thresholds and the second byte shifted 8
     * bits over the first.
     */
    public static int partialPair(int limit, int prev) {
        if (limit <= -12 && prev <= -65) {
            return limit ^ (prev << 8);
        }
        return -1;
    }
}
