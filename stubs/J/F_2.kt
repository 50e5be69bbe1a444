// Stands for Compose foundation's LazyListState (F_2) and LazyListScope (w_2): the state hands on to the
// real LazyListState; the scope records the items it is asked to show instead of laying them out.
package J

import androidx.compose.foundation.lazy.LazyListState

class F_2(@JvmField val state: LazyListState)

class w_2 {
    @JvmField val items = mutableListOf<Any?>()

    fun item(key: Any?) {
        items.add(key)
    }
}
