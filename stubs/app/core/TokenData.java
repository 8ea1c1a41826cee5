// Stands in for Firebase Installations' InstallationTokenResult (token, expiry, response code).
package app.core;

public final class TokenData {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final TokenMeta responseCode;

    public TokenData(String token, Long tokenExpirationTimestamp, TokenMeta responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }
}
