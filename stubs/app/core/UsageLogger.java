// Stand-in for a Google Mobile Ads internal: a usage logger
package app.core;

public interface UsageLogger {}
