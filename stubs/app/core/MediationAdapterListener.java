// Stand-in for a Google Mobile Ads internal: IMediationAdapterListener
package app.core;

public interface MediationAdapterListener {}
