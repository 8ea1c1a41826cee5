// Stand-in for a Google Mobile Ads internal: a timeout policy
package app.core;

public interface TimeoutPolicy {}
