// Stands for foundation-layout's internal FillElement (fillMaxWidth/Height/Size) as an r0.r_2.
package H

import androidx.compose.ui.Modifier
import r0.r_2

class FillElement(override val modifier: Modifier) : r_2
