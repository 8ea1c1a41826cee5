// Stands in for a kotlinx CoroutineDispatcher made from an executor (handed on to kotlinx).
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatcher {

    public Dispatcher(CoroutineDispatcher dispatcher) {
    }
}
