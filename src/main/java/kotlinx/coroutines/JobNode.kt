/*
 * A job completion handler that can also serve as the job's whole state, and that detaches itself
 * when disposed. dispose() loops on the job's state. With an incomplete state holding a handler
 * list, it unlinks itself from that list by compare-and-set. When it is itself the state, it swaps
 * in an empty state. Any other state leaves nothing to undo.
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Removed

abstract class JobNode : CompletionHandlerBase(), DisposableHandle, Incomplete {

    /**
     * Must be set before dispose or toString runs, since reading an unset lateinit throws.
     */
    public lateinit var job: JobSupport

    /**
     * When the node is a job's sole state, it reads as an active job with no handler list.
     */
    final override val isActive: Boolean
        get() = true

    final override val list: NodeList?
        get() = null

    final override fun dispose(): Unit {
        val local = job
        while (true) {
            val state = local.state
            if (state !is JobNode) {
                if (state !is Incomplete || state.list == null) {
                    return
                } else {
                    // Unlink this node from the job's list unless it is already removed
                    while (true) {
                        val h = next
                        if (h is Removed) {
                            return
                        }
                        if (h === this) {
                            return
                        }
                        h as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.c
                        // An existing Removed marker stored on h is reused, so repeated attempts
                        // share one marker.
                        var removed = removedUpdater.get(h) as Removed?
                        if (removed == null) {
                            removed = Removed(h)
                            removedUpdater.lazySet(h, removed)
                        }
                        val nextUpdater = LockFreeLinkedListNode.a
                        while (true) {
                            val q = nextUpdater.compareAndSet(this, h, removed)
                            // A failed swap is retried while next still holds h; otherwise the
                            // scan restarts from the new next.
                            if (!q && nextUpdater.get(this) === h) {
                                continue
                            }
                            if (q) {
                                h.g()
                                return
                            }
                            break
                        }
                    }
                }
            }
            if (state !== this) {
                return
            }
            // This node is the job's single state: reset it to the empty active state
            val jobSupportLocal = JobSupport.a
            val emptyNew = a0.a_2.q0
            while (true) {
                val st = jobSupportLocal.compareAndSet(local, state, emptyNew)
                if (st) {
                    return
                } else {
                    // Once the state has moved on from this node, the outer loop re-reads it and
                    // takes the branch the new state calls for.
                    if (jobSupportLocal.get(local) === state) {
                        continue
                    }
                    break
                }
            }
        }
    }

    final override fun toString(): String {
        val str = "[job@${job.hexAddress}]"

        return "${this.javaClass.simpleName}@${this.hexAddress}$str"
    }
}
