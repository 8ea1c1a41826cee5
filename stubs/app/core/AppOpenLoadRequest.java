// Stand-in for a Google Mobile Ads internal: an app open load request
package app.core;

public interface AppOpenLoadRequest {}
