/*
 * Immutable outcome holding a success flag, an optional error code and an optional cause.
 */
package app.core;

public class Result {
  /**
   * Shared success value with no error code and no cause.
   */
  public static final Result SUCCESS = new Result(true, null, null);

  public final boolean success;
  public final String errorCode;
  public final Throwable cause;

  public Result(boolean success, String errorCode, Exception cause) {
    this.success = success;
    this.errorCode = errorCode;
    this.cause = cause;
  }

  public static Result failure(String errorCode) {
    return new Result(false, errorCode, null);
  }

  public static Result failureWithCause(String errorCode, Exception cause) {
    return new Result(false, errorCode, cause);
  }

  /**
   * Does nothing, because every field is final and there is nothing to clear.
   */
  public void reset() {}
}
