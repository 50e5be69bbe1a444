// Stands for a merged library lambda class under its minified name. Kind 4 is the completion
// handler of Deferred.asListenableFuture: it settles the future's completer as the Deferred ended.
package B

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi

class z_2(@JvmField val kind: Int, @JvmField val completer: Any?, @JvmField val deferred: Any?) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        val futureCompleter = completer as CallbackToFutureAdapter.Completer<Any?>
        when (cause) {
            null -> futureCompleter.set((deferred as kc.F_2).deferred.getCompleted())
            is CancellationException -> futureCompleter.setCancelled()
            else -> futureCompleter.setException(cause)
        }
    }
}
