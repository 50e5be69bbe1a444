// Stands for kotlinx.coroutines' builder/job statics under their minified names: k() is
// cancelChildren(), y() is launch() with its default arguments.
package kc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

object B_2 {
    @JvmStatic
    fun k(context: CoroutineContext) = context.cancelChildren()

    /** [defaultsMask] is the compiled default-argument mask; null context and start take launch's defaults. */
    @JvmStatic
    fun y(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaultsMask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
