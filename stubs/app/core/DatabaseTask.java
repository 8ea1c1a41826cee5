// Stand-in for a Google Mobile Ads internal: a task run on the offline ping database (zzfjx)
package app.core;

public interface DatabaseTask {
    Object execute(Object database);
}
