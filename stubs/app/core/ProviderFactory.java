// Stand-in for a Google Mobile Ads internal: a provider of signals bundles
package app.core;

public interface ProviderFactory {
    SignalsBundle get();
}
