// Stands for Compose's Modifier.Companion under its minified name, and wraps any real Modifier as an r0.r_2.
package r0

import androidx.compose.ui.Modifier

class o_2(override val modifier: Modifier) : r_2 {
    companion object {
        /** Modifier (the empty modifier) */
        @JvmField
        val x: r_2 = o_2(Modifier)
    }
}
