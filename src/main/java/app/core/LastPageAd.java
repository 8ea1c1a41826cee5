package app.core;

/** The app's own fallback ad: shown when no network ad is ready. */
public final class LastPageAd {

    public String headline;
    public String description;
    public String clickUrl;

    public LastPageAd(String headline, String description, String clickUrl) {
        this.headline = headline;
        this.description = description;
        this.clickUrl = clickUrl;
    }
}
