// Stand-in for a Google Mobile Ads internal: the rewarded ad component
package app.core;

public interface RewardedComponent {}
