package app.core;

/** A banner slot: an AdView and the container it is shown in. */
public final class BannerSlot extends BannerViewHolder {
}
