// Stand-in for a Google Mobile Ads internal: IOnCustomClickListener
package app.core;

public interface CustomClickListener {}
