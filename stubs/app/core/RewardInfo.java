// Stand-in for a Google Mobile Ads internal: a reward item (zzbxb)
package app.core;

public interface RewardInfo {}
