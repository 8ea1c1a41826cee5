/*
 * Answers every send with the shared EMPTY result after casting the argument to SignalRequest,
 * which fails for any other type.
 */
package app.core;

public final class EmptyResultConverter implements RequestSender {
    public static final EmptyResultConverter INSTANCE = new EmptyResultConverter();

    @Override
    public final SignalResult send(Object obj) {
        SignalRequest request = (SignalRequest) obj;
        return ResultConstants.EMPTY;
    }
}
