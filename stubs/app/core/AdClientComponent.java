// Stand-in for a Google Mobile Ads internal: the ad client component
package app.core;

public interface AdClientComponent extends AdClientEnvironment {}
