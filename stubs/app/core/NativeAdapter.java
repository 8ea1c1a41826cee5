// Stand-in for a Google Mobile Ads internal: INativeAdapter
package app.core;

public interface NativeAdapter {}
