// Stands for Compose's Arrangement under its minified name (the vertical arrangements named in the code).
package H

import androidx.compose.foundation.layout.Arrangement

object m {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val f: Arrangement.Vertical = Arrangement.SpaceEvenly
}
