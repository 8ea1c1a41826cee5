// Stand-in for a Google Mobile Ads internal: the runtime config
package app.core;

public interface RuntimeConfig {}
