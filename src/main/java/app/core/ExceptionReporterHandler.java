/*
 * Reports each uncaught exception through the reporter, then passes it to the handler given at
 * construction, so earlier crash handling still runs. If reporting fails, an error is logged
 * instead. If that log call also fails, the earlier handler is still called and the logging error
 * is rethrown out of uncaughtException.
 */
package app.core;

public final class ExceptionReporterHandler implements Thread.UncaughtExceptionHandler {

    /**
     * kind only picks a switch branch, and the two branches behave the same.
     */
    public final int kind;
    public final ExceptionReporter reporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public ExceptionReporterHandler(
            ExceptionReporter reporter,
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
            int kind) {
        this.kind = kind;
        this.reporter = reporter;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        switch (this.kind) {
            case 0: {
                try {
                    this.reporter.report(th);
                } catch (Throwable unused) {
                    try {
                        AdLog.error("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable th2) {
                        // Forwards before rethrowing, so a failure in logging never keeps the
                        // exception from reaching the earlier handler. A null handler is skipped.
                        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
                        if (uncaughtExceptionHandler != null) {
                            uncaughtExceptionHandler.uncaughtException(thread, th);
                        }
                        throw th2;
                    }
                }
                final Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, th);
                }
                return;
            }
            default: {
                try {
                    this.reporter.report(th);
                } catch (Throwable unused2) {
                    try {
                        AdLog.error("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable th3) {
                        final Thread.UncaughtExceptionHandler defaultHandler2 = this.defaultHandler;
                        if (defaultHandler2 != null) {
                            defaultHandler2.uncaughtException(thread, th);
                        }
                        throw th3;
                    }
                }
                final Thread.UncaughtExceptionHandler defaultHandler3 = this.defaultHandler;
                if (defaultHandler3 != null) {
                    defaultHandler3.uncaughtException(thread, th);
                }
                return;
            }
        }
    }
}
