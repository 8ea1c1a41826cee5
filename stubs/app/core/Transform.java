// Stands in for datatransport's SQLiteEventStore.Function (work run on a database or cursor).
package app.core;

public interface Transform {
    Object apply(Object obj);
}
