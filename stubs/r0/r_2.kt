// Stands for Compose's Modifier under its minified name; it carries the real Modifier it stands for.
package r0

import androidx.compose.ui.Modifier

interface r_2 {
    /** the real Modifier */
    val modifier: Modifier

    /** then(other) */
    fun d(other: r_2): r_2 = o_2(modifier.then(other.modifier))
}
