// Stand-in for a Google Mobile Ads internal: a view tracker
package app.core;

public class ViewTracker {}
