// Stand-in for a Google Mobile Ads internal: an AdChoices image holder (zzbha)
package app.core;

public interface DrawableHolder {
    WrappedObject getDrawableWrapper();
}
