// Stands in for datatransport's SQLiteEventStore loadActiveContexts step: the transport contexts that have events.
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

/**
 * Reads only each context's backend name and priority, not the extras datatransport also loads.
 */
public final class ContextLoader implements Transform {

    public ContextLoader(int type) {
    }

    @Override
    public final Object apply(Object db) {
        ArrayList contexts = new ArrayList();
        Cursor cursor = ((SQLiteDatabase) db).rawQuery("SELECT distinct t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                contexts.add(new ScheduledContext(cursor.getString(0), cursor.getInt(1)));
            }
        } finally {
            cursor.close();
        }
        return contexts;
    }
}
