// Stands in for GMA's signal collection (its tracker; the results are not read back).
package app.core;

public class SignalsData {
    public Object tracker;

    public synchronized void complete(Object results) {
    }
}
