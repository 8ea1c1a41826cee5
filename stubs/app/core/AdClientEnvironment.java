// Stand-in for a Google Mobile Ads internal: the ad client environment
package app.core;

public interface AdClientEnvironment {}
