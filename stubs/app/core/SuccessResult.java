// Stands in for GMS's Status result (data and status code; 0 is success).
package app.core;

public final class SuccessResult {
    public final Object data;
    public final int statusCode;

    public SuccessResult(Object data, int statusCode) {
        this.data = data;
        this.statusCode = statusCode;
    }
}
