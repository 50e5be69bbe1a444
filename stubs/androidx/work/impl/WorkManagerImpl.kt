// Stands for WorkManager's WorkManagerImpl and WorkContinuationImpl (not served on Maven Central): a
// plain stand-in that records the enqueued work and the last cancel-all.
package androidx.work.impl

import androidx.work.impl.utils.PreferenceUtils

class WorkManagerImpl(@JvmField val preferences: PreferenceUtils) {
    /** The names of the work enqueued and not cancelled. */
    @JvmField
    val enqueued = ArrayList<String>()

    companion object {
        /** A merged lambda: cancels all work and remembers when. */
        @JvmStatic
        fun a(manager: WorkManagerImpl): Any? {
            manager.enqueued.clear()
            manager.preferences.setLastCancelAllTimeMillis(System.currentTimeMillis())
            return Unit
        }
    }
}

class WorkContinuationImpl(@JvmField val manager: WorkManagerImpl, @JvmField val names: List<String>) {
    @JvmField
    var isEnqueued = false

    companion object {
        /** A merged lambda: enqueues the chain's work once. */
        @JvmStatic
        fun a(continuation: WorkContinuationImpl): Any? {
            if (!continuation.isEnqueued) {
                continuation.manager.enqueued.addAll(continuation.names)
                continuation.isEnqueued = true
            }
            return Unit
        }
    }
}
