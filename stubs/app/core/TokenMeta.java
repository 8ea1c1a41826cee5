// Stands in for Firebase Installations' TokenResult.ResponseCode.
package app.core;

public enum TokenMeta {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
