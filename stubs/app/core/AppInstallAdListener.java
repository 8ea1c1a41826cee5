// Stand-in for a Google Mobile Ads internal: IOnAppInstallAdLoadedListener
package app.core;

public interface AppInstallAdListener {}
