// Stand-in for a Google Mobile Ads internal: the app open ad component
package app.core;

public interface AppOpenComponent {}
