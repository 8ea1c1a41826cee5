// Stand-in for a Google Mobile Ads internal: the source of an ad component
package app.core;

public class ComponentSource {
    public Object component;
}
