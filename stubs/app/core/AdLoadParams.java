// Stand-in for a Google Mobile Ads internal: ad load params
package app.core;

public interface AdLoadParams {}
