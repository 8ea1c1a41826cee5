// Stand-in for a Google Mobile Ads internal: a request queue
package app.core;

public interface RequestQueue {}
