// Stand-in for a Google Mobile Ads internal: an ad error parcel
package app.core;

public interface AdErrorInfo {}
