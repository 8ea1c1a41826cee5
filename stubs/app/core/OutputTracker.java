// Stand-in for a Google Mobile Ads internal: an output tracker
package app.core;

public interface OutputTracker {}
