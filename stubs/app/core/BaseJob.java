// Stands in for kotlinx.coroutines' Job.
package app.core;

public interface BaseJob {
}
