package core;

import app.core.AdManager;

/** What a manager reports to its InitListener: the error (null on success) and the region. */
public final class ConsentInfo {

    /**
     * Null on success; otherwise the error the manager reports.
     */
    public final String message;
    public final AdManager manager;
    public final String countryCode;
    public final boolean consentRequired;

    public ConsentInfo(String message, AdManager manager, String countryCode, boolean consentRequired) {
        this.message = message;
        this.manager = manager;
        this.countryCode = countryCode;
        this.consentRequired = consentRequired;
    }
}
