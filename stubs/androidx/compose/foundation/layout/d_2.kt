// Stands for Compose's SizeKt under an invented name in its real package.
package androidx.compose.foundation.layout

import H.FillElement
import androidx.compose.ui.Modifier
import r0.o_2
import r0.r_2

object d_2 {
    /** FillWholeMaxHeight */
    @JvmField
    val b = FillElement(Modifier.fillMaxHeight())

    /** FillWholeMaxSize */
    @JvmField
    val c = FillElement(Modifier.fillMaxSize())

    /** Modifier.wrapContentSize() */
    @JvmStatic
    fun q(modifier: r_2): r_2 = o_2(modifier.modifier.wrapContentSize())
}
