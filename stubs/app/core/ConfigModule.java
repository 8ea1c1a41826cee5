// Stand-in for a Google Mobile Ads internal: the module giving the ad config
package app.core;

public interface ConfigModule extends ValueProvider {}
