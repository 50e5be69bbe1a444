// Stands for Compose's PaddingKt under an invented name in its real package.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp
import r0.o_2
import r0.r_2

object c_2 {
    /** padding(start, top, end, bottom) in dp; a set bit of defaults (1 start, 2 top, 4 end, 8 bottom) keeps 0 there. */
    @JvmStatic
    fun m(modifier: r_2, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): r_2 = o_2(
        modifier.modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
    )
}
