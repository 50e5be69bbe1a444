// Stands for Compose's BackgroundKt under an invented name in its real package.
package androidx.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import r0.o_2
import r0.r_2

object a_2 {
    /** Modifier.background(color, shape) */
    @JvmStatic
    fun b(modifier: r_2, color: Color, shape: Shape): r_2 = o_2(modifier.modifier.background(color, shape))
}
