// Stands in for Firebase Installations' InstallationTokenResult (token, expiry, response code).
package app.core;

public final class TokenData {

    /**
     * Keeps none of its arguments, unlike Firebase's result, which holds the token, expiry and
     * response code.
     */
    public TokenData(String token, Long tokenExpirationTimestamp, TokenMeta responseCode) {
    }
}
