// Stands in for datatransport's SQLiteEventStore loadClientMetrics step: reads the dropped-event rows into ClientMetrics.
package app.core;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Groups the rows' second and third columns by log source, but ClientMetrics here keeps none of
 * them.
 */
public final class CursorHandler implements Transform {
    public final HashMap map;

    public CursorHandler(EventStore store, HashMap map, ScreenInfo builder, int type) {
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            ArrayList rows = (ArrayList) map.get(logSource);
            if (rows == null) {
                rows = new ArrayList();
                map.put(logSource, rows);
            }
            rows.add(new long[] {cursor.getInt(1), cursor.getLong(2)});
        }
        return new ClientMetrics(map);
    }
}
