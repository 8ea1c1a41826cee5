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

    /** The page that test (demo) mode shows when no network ad is ready. */
    public LastPageAd() {
        // clickUrl is null, so the test page leads nowhere.
        this("Test Ad", "No network ad is ready: this page stands in for one in test mode.", null);
    }

    /** The headline; an empty one leaves nothing to show. */
    public String value() {
        // May be null or empty; callers decide whether anything is shown.
        return headline;
    }
}
