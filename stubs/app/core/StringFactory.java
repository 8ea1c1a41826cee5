// Stand-in for a Google Mobile Ads internal: the module giving a string
package app.core;

public interface StringFactory extends ValueProvider {
    String create();
}
