// Stand-in for a Google Mobile Ads internal: IMediationInterscrollerAd
package app.core;

public interface InterscrollerAd {}
