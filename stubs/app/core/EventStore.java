// Stands in for datatransport's SQLiteEventStore: runs work on its database inside a transaction.
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    public SQLiteDatabase database;
    public Object clock;
    public StoreConfig config;

    public final SQLiteDatabase getDatabase() {
        return database;
    }

    public final Object inTransaction(Transform work) {
        SQLiteDatabase db = getDatabase();
        // Begins the transaction only once. SQLiteEventStore retries while the database is locked.
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object withCursor(Cursor cursor, Transform work) {
        try {
            return work.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
