// Stand-in for a Google Mobile Ads internal: IInstreamAdLoadCallback
package app.core;

public interface InstreamAdListener {}
