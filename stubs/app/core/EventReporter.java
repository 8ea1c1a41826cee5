// Stand-in for a Google Mobile Ads internal: the event reporter (zzflm)
package app.core;

public interface EventReporter {
    void report(Object event);
}
