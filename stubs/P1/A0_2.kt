// Stands for androidx.core's WindowInsetsCompat under its minified name: wraps the real insets;
// a is the part that answers per inset type.
package P1

import androidx.core.view.WindowInsetsCompat

class A0_2(@JvmField val compat: WindowInsetsCompat) {
    @JvmField val a = x0_2(compat)
}
