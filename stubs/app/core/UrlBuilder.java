// Stands in for a URL builder of templated requests.
package app.core;

public interface UrlBuilder {
    void prepare(RequestTemplate template);

    String build(RequestTemplate template);
}
