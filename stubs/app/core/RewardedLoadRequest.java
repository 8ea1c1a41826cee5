// Stand-in for a Google Mobile Ads internal: a rewarded load request
package app.core;

public interface RewardedLoadRequest {}
