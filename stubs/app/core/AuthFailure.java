// Stands in for Volley's AuthFailureError.
package app.core;

public final class AuthFailure extends RequestFailure {
}
