// Stand-in for a Google Mobile Ads internal: a state owner
package app.core;

public interface StateOwner {}
