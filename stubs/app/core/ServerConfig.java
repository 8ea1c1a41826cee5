// Stand-in for a Google Mobile Ads internal: a server ad config (zzfbo)
package app.core;

public interface ServerConfig {}
