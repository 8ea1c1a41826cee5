// Stand-in for a Google Mobile Ads internal: a source of a timed future
package app.core;

public interface TimedFutureSource {
    PendingResult getFuture();
}
