// Stands in for datatransport's SQLiteEventStore resetClientMetrics step: forgets the dropped-event counts.
package app.core;

import android.database.sqlite.SQLiteDatabase;

public final class ClearTask implements Transform {

    public ClearTask(EventStore store, int type) {
    }

    @Override
    public final Object apply(Object db) {
        ((SQLiteDatabase) db).delete("log_event_dropped", null, null);
        return null;
    }
}
