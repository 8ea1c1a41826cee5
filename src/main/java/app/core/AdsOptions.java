package app.core;

/** The ad settings an app may change (AdsSettings). */
public interface AdsOptions {
}
