// Stands for kotlinx.coroutines' internal ContextScope under its minified name: x is the scope's context.
package pc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class e_2(@JvmField val x: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = x
}
