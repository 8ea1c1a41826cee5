// Stand-in for a Google Mobile Ads internal: a shingle hash entry (zzaxw)
package app.core;

public class HashEntry {
    public final long hash;
    public final String text;
    public HashEntry(long hash, String text, int length) { this.hash = hash; this.text = text; }
}
