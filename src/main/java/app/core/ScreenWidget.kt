/*
 * Holds one notice: its text in Compose state, plus an optional button label and action. The
 * notice can be drawn in four placements, and each entry point runs through runComposable with the
 * caller's composer. A null message hides the notice in every placement, because Notice returns
 * early. OverlayContent also leaves out its dimmed backdrop then.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.attachment.runComposable

/**
 * A native notice on the web screen: a message (none = hidden) and an optional button. The screen
 * places it in one of four slots: Header (under the header), Body (over the page), AlignedContent
 * (the bottom bar) or OverlayContent (over everything, dimmed).
 */
class ScreenWidget {
    /**
     * This is Compose state, so a new text recomposes the slots that read it. actionLabel and
     * action are plain fields, so a change to them shows only on the next recomposition.
     */
    val message = mutableStateOf<String?>(null)
    var actionLabel: String? = null
    var action: Runnable? = null

    fun Header(composer: e0.p_2, changed: Int) = composer.runComposable { Notice(Modifier.fillMaxWidth()) }

    fun Body(composer: e0.p_2, changed: Int) = composer.runComposable {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Notice(Modifier.padding(24.dp)) }
    }

    /**
     * The bottom-bar slot draws the same full-width strip as the header slot.
     */
    fun AlignedContent(composer: e0.p_2, changed: Int) = Header(composer, changed)

    fun OverlayContent(composer: e0.p_2, changed: Int) = composer.runComposable {
        if (message.value != null) {
            Box(Modifier.fillMaxSize().background(Color(0x88000000)), contentAlignment = Alignment.Center) {
                Notice(Modifier.padding(24.dp))
            }
        }
    }

    @Composable
    private fun Notice(modifier: Modifier) {
        val text = message.value ?: return
        Row(
            modifier.background(Color(0xFFFFF8E1)).padding(horizontal = 12.dp, vertical = 4.dp).testTag("ScreenWidget"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text, color = Color.Black)
            // Copied to a local so the click runs the action present when the row was composed.
            // With no action no button shows, and a null label reads OK.
            val run = action
            if (run != null) TextButton(onClick = { run.run() }) { Text(actionLabel ?: "OK") }
        }
    }
}
