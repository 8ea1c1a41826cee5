/*
 * Implements a job completion-handler node that detaches itself from its job when disposed. It
 * reports itself as an active incomplete state with no handler list. dispose loops over the job's
 * state. If this node alone is the state, it is swapped back to SharedUtils.emptyActive. If the
 * state holds a handler list, the node is unlinked by marking its next link. Any other state needs
 * no work. The lateinit job must be set before dispose, toString or parent is used.
 */
package app.core

abstract class JobSupport : LinkedListNode(), Disposable, IncompleteState, CompletionHandle {
    lateinit var job: JobImpl

    final override fun dispose() {
        val job = job
        while (true) {
            val state: Any? = job.state
            if (state is JobSupport) {
                if (state !== this) return
                // this node is the whole job state: reset it to the empty active state
                var swapped = false
                // The compare-and-set is retried only while the state still equals this node. If
                // another thread changes it, the outer loop rereads the state.
                do {
                    if (JobImpl.stateUpdater.compareAndSet(job, state, SharedUtils.emptyActive)) {
                        swapped = true
                        break
                    }
                } while (JobImpl.stateUpdater.get(job) === state)
                if (swapped) return
            } else {
                if (state is IncompleteState && state.list != null) {
                    // unlink this node from the handler list
                    while (true) {
                        val next = rawNext()
                        if (next is RemovedMarker) return
                        if (next === this) return
                        val nextNode = next as LinkedListNode
                        // The successor's RemovedMarker is made once and cached on it with
                        // lazySet, so repeated removals reuse it.
                        var removed = LinkedListNode.removedRefUpdater.get(nextNode) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(nextNode)
                            LinkedListNode.removedRefUpdater.lazySet(nextNode, removed)
                        }
                        var marked = false
                        do {
                            if (LinkedListNode.nextUpdater.compareAndSet(this, next, removed)) {
                                marked = true
                                break
                            }
                        } while (LinkedListNode.nextUpdater.get(this) === next)
                        // After a successful mark the successor repairs its previous link. If the
                        // CAS lost, the loop rereads next and tries again.
                        if (marked) {
                            nextNode.correctPrev()
                            return
                        }
                    }
                }
                return
            }
        }
    }

    final override fun toString(): String =
        "${javaClass.simpleName}@${this.hexAddress}[job@${job.hexAddress}]"

    final override val list: HandlerList? get() = null

    open val parent: BaseJob get() = job

    final override val isActive: Boolean get() = true

    abstract fun invoke(cause: Throwable?)
}
