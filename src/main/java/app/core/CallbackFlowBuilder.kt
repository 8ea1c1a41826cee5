package app.core

@PublishedApi
internal class CallbackFlowBuilder<T>(
    block: suspend ProducerChannel<T>.() -> Unit
) : ChannelFlowBase<T>(block, EmptyContext, -2, 1) {
    /**
     * The check runs only when the block returns normally; an exception from super.produce
     * propagates before it.
     */
    override suspend fun produce(scope: ProducerChannel<T>) {
        super.produce(scope)
        // The block has to close the channel before it returns, otherwise a callback may leak.
        check(scope.isClosedForSend()) {
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
        }

    }
}
