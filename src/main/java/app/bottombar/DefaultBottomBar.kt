/*
 * Draws a 48 dp row in the shared bar colour with four white text buttons that act on the screen's
 * WebView: back, home (the start URL), reload and forward. The body runs through runComposable
 * with the caller's composer. When there is no WebView, every button does nothing.
 */
package app.bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.attachment.WebScreenComponents
import app.attachment.runComposable
import app.evrodex.UpdateState

/** The bottom bar shown when the config sets no bottom navigation: back, home, reload, forward. */
object DefaultBottomBar {
    fun Content(state: UpdateState, composer: e0.p_2, changed: Int) = composer.runComposable {
        Row(
            Modifier.fillMaxWidth().height(48.dp).background(Color(WebScreenComponents.BAR_COLOR)).testTag("DefaultBottomBar"),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click handlers capture this value, so they act on the WebView present when the
            // row was composed.
            val webView = state.webView
            // Back and Forward check canGoBack and canGoForward first, so a tap at either end of
            // the history is ignored.
            Button("Back") { if (webView?.canGoBack() == true) webView.goBack() }
            Button("Home") { webView?.loadUrl(state.startUrl) }
            Button("Reload") { webView?.reload() }
            Button("Forward") { if (webView?.canGoForward() == true) webView.goForward() }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Button(label: String, onClick: () -> Unit) =
        TextButton(onClick = onClick) { Text(label, color = Color.White) }
}
