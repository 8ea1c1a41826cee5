// Stands in for a task's pending result holder.
package app.core;

public interface TaskResultHolder extends ResultHolder {
}
