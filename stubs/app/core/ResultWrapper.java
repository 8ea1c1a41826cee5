// Stands in for the value ModeProvider's other modes provide (a datatransport internal); holds its kind.
package app.core;

public final class ResultWrapper {

    public ResultWrapper(int kind) {
    }
}
