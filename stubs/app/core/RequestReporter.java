// Stand-in for a Google Mobile Ads internal: a request reporter
package app.core;

public interface RequestReporter {}
