// Stands in for datatransport's SynchronizationGuard.CriticalSection.
package app.core;

public interface CriticalSection {
    Object execute();
}
