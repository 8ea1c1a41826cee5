// Stand-in for a Google Mobile Ads internal: the ad request factory
package app.core;

public interface RequestFactory {}
