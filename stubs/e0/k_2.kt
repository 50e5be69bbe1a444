// Stands for Compose's Composer.Companion under its minified name.
package e0

import androidx.compose.runtime.Composer

/** The type of Composer.Empty, the marker that rememberedValue() returns for an empty slot. */
typealias T_2 = Any

object k_2 {
    /** Composer.Empty */
    @JvmField
    val a: T_2 = Composer.Empty
}
