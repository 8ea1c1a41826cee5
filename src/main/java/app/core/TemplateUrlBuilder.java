/*
 * Builds a URL string by letting the enricher add its parameters to the template's map and then
 * encoding that map; prepare does nothing.
 */
package app.core;

import java.util.HashMap;

public final class TemplateUrlBuilder implements UrlBuilder {
    public final ParamEncoder encoder;
    public final ParamEnricher enricher;

    @Override
    public final void prepare(RequestTemplate template) {
    }

    @Override
    public final String build(RequestTemplate template) {
        HashMap params = template.getParams();
        // Enriching has to run before encoding, or the added parameters would be missing from the
        // result.
        this.enricher.addParams(params);
        return this.encoder.encode(params);
    }

    public TemplateUrlBuilder(ParamEncoder encoder, ParamEnricher enricher) {
        this.encoder = encoder;
        this.enricher = enricher;
    }
}
