// Stand-in for a Google Mobile Ads internal: the media view host
package app.core;

public interface MediaViewHost {}
