// Stand-in for a Google Mobile Ads internal: the module giving the response parser
package app.core;

public interface ResponseParserModule extends ValueProvider {
    AdResponseParser provide();
}
