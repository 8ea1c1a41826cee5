// Stand-in for a Google Mobile Ads internal: the native RTB component factory
package app.core;

public interface NativeComponentFactory {}
