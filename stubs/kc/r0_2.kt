// Stands for kotlinx.coroutines' JobSupport under its minified name: q() is invokeOnCompletion() of
// a real Job.
package kc

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

open class r0_2(@JvmField val job: Job) {
    fun q(handler: (Throwable?) -> Unit): DisposableHandle = job.invokeOnCompletion(handler)
}
