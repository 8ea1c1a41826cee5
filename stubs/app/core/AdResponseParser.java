// Stand-in for a Google Mobile Ads internal: the ad response parser
package app.core;

public interface AdResponseParser {}
