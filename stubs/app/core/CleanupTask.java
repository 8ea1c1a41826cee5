// Stands in for datatransport's SQLiteEventStore cleanUp step: deletes the events older than the cutoff.
package app.core;

import android.database.sqlite.SQLiteDatabase;

public final class CleanupTask implements Transform {
    public final long cutoff;

    public CleanupTask(EventStore store, long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public final Object apply(Object db) {
        return ((SQLiteDatabase) db).delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
