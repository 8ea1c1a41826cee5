// Stands in for GMS's Status result (data and status code; 0 is success).
package app.core;

public final class SuccessResult {

    public SuccessResult(Object data, int statusCode) {
    }
}
