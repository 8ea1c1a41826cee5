// Stand-in for a Google Mobile Ads internal: a session state
package app.core;

public interface SessionState {}
