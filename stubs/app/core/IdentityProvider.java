// Stand-in for a Google Mobile Ads internal: an identity provider
package app.core;

public interface IdentityProvider {}
