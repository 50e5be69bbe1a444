// Stands for androidx.core's InputContentInfoCompat under its minified name: y is its implementation.
package R1

import androidx.core.view.inputmethod.InputContentInfoCompat

class h_2(info: InputContentInfoCompat) {
    @JvmField val y: Any = g_2(info)
}
