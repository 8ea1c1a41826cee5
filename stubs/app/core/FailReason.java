// Stands in for a library's fail-reason constant merged into PromoFileCache's (int) constructor (case 1).
package app.core;

public enum FailReason {
    REASON_UNKNOWN
}
