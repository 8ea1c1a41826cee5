// Stands in for UMP's ConsentRequestParameters as read when a consent request is built.
package app.core;

public class ConsentInput {
    public String applicationId;
    public ConsentSettings debugSettings;
    public boolean underAgeOfConsent;
}
