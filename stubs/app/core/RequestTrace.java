// Stand-in for a Google Mobile Ads internal: a request trace (zzfjs)
package app.core;

public interface RequestTrace {}
