// Stand-in for a Google Mobile Ads internal: an AdChoices image (zzbgw)
package app.core;

public interface LegendItem extends DrawableHolder {}
