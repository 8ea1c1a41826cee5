// Stand-in for a Google Mobile Ads internal: a state store
package app.core;

public interface StateStore {}
