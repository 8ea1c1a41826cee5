// Stands in for Play services' ApiException: the failure of a Play services call, with its status code.
package app.core;

import com.google.android.gms.common.api.Status;

public class ApiError extends Exception {
    public final Code status;

    public ApiError(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = new Code(status.getStatusCode());
    }

    public static final class Code {
        public final int code;

        public Code(int code) {
            this.code = code;
        }
    }
}
