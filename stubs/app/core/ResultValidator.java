// Stand-in for a Google Mobile Ads internal: a result validator
package app.core;

public interface ResultValidator {}
