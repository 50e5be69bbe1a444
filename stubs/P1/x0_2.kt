// Stands for androidx.core's WindowInsetsCompat.Impl under its minified name: g() gives the insets
// of the types in a WindowInsetsCompat.Type mask.
package P1

import androidx.core.view.WindowInsetsCompat

class x0_2(@JvmField val compat: WindowInsetsCompat) {
    fun g(typeMask: Int): EdgeInsets = compat.getInsets(typeMask).let { EdgeInsets(it.left, it.top, it.right, it.bottom) }
}

/** androidx.core's Insets as the minified code reads it: a left, b top, c right, d bottom. */
class EdgeInsets(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
