/*
 * Draws a 4 dp strip under the header that fades from translucent black to transparent. Its body
 * runs through runComposable with the caller's composer.
 */
package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.evrodex.UpdateState

/** The header's shadow over the page's top edge. */
object HeaderShadow {
    @JvmStatic
    fun Content(state: UpdateState, composer: e0.p_2, changed: Int) = composer.runComposable {
        // Full width and a fixed height, so the gradient's size does not depend on the page.
        Box(
            Modifier.fillMaxWidth().height(4.dp)
                .background(Brush.verticalGradient(listOf(Color(0x40000000), Color.Transparent)))
        )
    }
}
