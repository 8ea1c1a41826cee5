// Stand-in for a Google Mobile Ads internal: a clock
package app.core;

public interface TimeProvider {}
