// Stand-in for a Google Mobile Ads internal: the media ad options
package app.core;

public interface MediaAdOptions {}
