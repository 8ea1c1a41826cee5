// Stand-in for a Google Mobile Ads internal: a data cache
package app.core;

public interface DataCache {}
