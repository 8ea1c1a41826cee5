// Stand-in for a Google Mobile Ads internal: a task run for a result (zzfhq)
package app.core;

public interface Executable {
    Object executeWith(Object input) throws TaskResultException, TaskException;
}
