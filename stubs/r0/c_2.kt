// Stands for Compose's Alignment.Companion under its minified name (the fields named in the code).
package r0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val x: Alignment = Alignment.TopStart
    @JvmField val E: Alignment = Alignment.BottomCenter
    @JvmField val J: Alignment.Horizontal = Alignment.Start
    @JvmField val K: Alignment.Horizontal = Alignment.CenterHorizontally
}
