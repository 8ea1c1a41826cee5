// Stand-in for a Google Mobile Ads internal: the order of shingle hash entries (zzaxv)
package app.core;

import java.util.Comparator;


public class QueueComparator implements Comparator {
    public QueueComparator(int kind) { }
    public int compare(Object a, Object b) {
        HashEntry x = (HashEntry) a, y = (HashEntry) b;
        int c = Long.compare(x.hash, y.hash);
        return c != 0 ? c : x.text.compareTo(y.text);
    }
}
