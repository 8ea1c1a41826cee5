// Stand-in for a Google Mobile Ads internal: the ad targeting
package app.core;

public interface AdTargeting {}
