// Stands in for GMA's signal collection (its tracker and the results once complete).
package app.core;

public class SignalsData {
    public Object tracker;
    public Object results;
    public boolean completed;

    public synchronized void complete(Object results) {
        this.results = results;
        this.completed = true;
    }
}
