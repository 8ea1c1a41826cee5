// Stand-in for a Google Mobile Ads internal: a gateway client
package app.core;

public interface GatewayClient {}
