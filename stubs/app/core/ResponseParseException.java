// Stand-in for a Google Mobile Ads internal: an unparsable ad response (zzeco)
package app.core;

public class ResponseParseException extends Exception {}
