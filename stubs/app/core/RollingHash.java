// Stand-in for a Google Mobile Ads internal: the shingle rolling hash (zzaxu): hashes modulo 1073807359 with base 16785407
package app.core;

import java.util.PriorityQueue;


public final class RollingHash {
    static final long MOD = 1073807359L, BASE = 16785407L;
    public static long initialHash(String[] words, int count) {
        long hash = 0;
        for (int i = 0; i < count; i++) {
            hash = (hash * BASE % MOD + ((long) StringDecoder.hashToken(words[i]) + 2147483647L) % MOD) % MOD;
        }
        return hash;
    }
    public static String join(String[] words, int start, int count) {
        StringBuilder b = new StringBuilder();
        for (int i = start; i < start + count && i < words.length; i++) {
            if (i > start) b.append(' ');
            b.append(words[i]);
        }
        return b.toString();
    }
    public static long pow(int exponent, long base) {
        long result = 1;
        for (int i = 0; i < exponent; i++) result = result * base % MOD;
        return result;
    }
    /** Keeps the capacity largest hashes, each once. */
    public static void offer(int capacity, long hash, String text, int length, PriorityQueue queue) {
        for (Object o : queue) if (((HashEntry) o).hash == hash) return;
        queue.add(new HashEntry(hash, text, length));
        if (queue.size() > capacity) queue.poll();
    }
}
