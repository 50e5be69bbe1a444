// Stands for Compose foundation's PagerState: the current page of a pager with a fixed page count.
package N

import androidx.compose.runtime.mutableIntStateOf

class F_2(@JvmField val pageCount: Int) {
    private val page = mutableIntStateOf(0)

    val currentPage: Int get() = page.intValue

    /** Moves to [target], kept within the pages there are. */
    suspend fun scrollToPage(target: Int) {
        page.intValue = target.coerceIn(0, maxOf(pageCount - 1, 0))
    }
}
