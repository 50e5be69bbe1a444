// Stands for Compose's ComposedModifierKt under its minified name.
package r0

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import e0.p_2

object a_2 {
    /** materialize: turns a modifier into the one set on a layout node in this composition. */
    @JvmStatic
    fun c(composer: p_2, modifier: r_2): Modifier = composer.composer.materialize(modifier.modifier)
}
