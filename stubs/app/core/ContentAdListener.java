// Stand-in for a Google Mobile Ads internal: IOnContentAdLoadedListener
package app.core;

public interface ContentAdListener {}
