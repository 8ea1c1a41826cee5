// Stand-in for a Google Mobile Ads internal: a layout source
package app.core;

public interface LayoutSource {}
