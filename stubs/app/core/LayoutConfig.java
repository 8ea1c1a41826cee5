// Stand-in for a Google Mobile Ads internal: a layout config
package app.core;

public interface LayoutConfig {}
