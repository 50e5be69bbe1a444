// Stands for Compose graphics' ColorKt and RectangleShapeKt under their minified name.
package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object M_2 {
    /** Color(argb) */
    @JvmStatic
    fun c(argb: Int): Color = Color(argb)

    /** RectangleShape */
    @JvmField
    val a: Shape = RectangleShape
}
