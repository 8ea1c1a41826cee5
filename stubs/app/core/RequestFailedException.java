// Stand-in for a Google Mobile Ads internal: a failed ad request (zzdyi)
package app.core;

public class RequestFailedException extends Exception {}
