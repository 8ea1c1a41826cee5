// Stands in for a pending result that is completed once.
package app.core;

public interface ResultHolder {
    void complete(Object result);
}
