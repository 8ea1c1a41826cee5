// Stand-in for a Google Mobile Ads internal: the exception reporter (zzbyt)
package app.core;

public interface ExceptionReporter {
    void report(Throwable error);
}
