package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.evrodex.UpdateState
import com.evrodex.R

/**
 * Runs a composable body in the composition that composer belongs to, the way Compose itself
 * invokes a composable lambda (a Function2 of composer and change flags).
 */
internal fun e0.p_2.runComposable(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** The pieces of the web screen that WebScreenContent places, each with an explicit composer. */
object WebScreenComponents {
    const val HEADER_COLOR = 0xFF0F447C
    const val BAR_COLOR = 0xFF23345B

    /** The app bar: the page title, or the app's name until the page has one. */
    fun HeaderContent(state: UpdateState, composer: e0.p_2, changed: Int) = composer.runComposable {
        Box(
            Modifier.fillMaxWidth().height(56.dp).background(Color(HEADER_COLOR)).testTag("Header")
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                state.pageTitle.value ?: state.context.getString(R.string.app_name),
                color = Color.White, fontSize = 20.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
    }

    /** The page's load progress (0..100); gone once the page has loaded. */
    fun LoadingProgressBar(progress: Int, state: UpdateState, composer: e0.p_2, changed: Int) =
        composer.runComposable {
            if (progress < 100) {
                LinearProgressIndicator(
                    progress = { progress / 100f },
                    modifier = Modifier.fillMaxWidth().testTag("ProgressBar"),
                )
            }
        }

    /** At the bottom of the page: why the page failed to load, with a retry. */
    fun BottomContent(state: UpdateState, composer: e0.p_2, changed: Int) = composer.runComposable {
        val error = state.pageError.value
        if (error != null) {
            Box(Modifier.fillMaxSize().padding(bottom = 24.dp), contentAlignment = Alignment.BottomCenter) {
                Row(
                    Modifier.fillMaxWidth().background(Color(0xFFFFE0B2)).padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text("Page not loaded: $error", color = Color.Black, modifier = Modifier.weight(1f))
                    TextButton(onClick = { state.webView?.reload() }) { Text("Retry") }
                }
            }
        }
    }

    /** The copyright line at the foot of the page (text made by the copyright task). */
    fun CopyrightFooter(state: UpdateState, composer: e0.p_2, changed: Int) = composer.runComposable {
        val text = state.copyrightText.value
        if (text != null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                Text(
                    text, color = Color.DarkGray, fontSize = 12.sp,
                    modifier = Modifier.fillMaxWidth().background(Color(0xEEFFFFFF)).padding(4.dp).testTag("Copyright"),
                )
            }
        }
    }

    /** A "back to top" button while the page is scrolled down. */
    fun FloatingContent(state: UpdateState, composer: e0.p_2, changed: Int) = composer.runComposable {
        if ((state.pageScrollY.value as Int) > 0) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                TextButton(onClick = { state.webView?.scrollTo(0, 0) }) { Text("Back to top") }
            }
        }
    }

    /**
     * Puts the saved WebView back (history and page) and has the offset restored once the page has
     * loaded: WebViewBinder hands the pending ScrollHeightCallback to the WebView then.
     */
    fun restoreWebView(state: UpdateState) {
        val webView = state.webView ?: return
        state.savedInstanceState?.let { webView.restoreState(it) }
        state.pendingScrollRestore = ScrollHeightCallback(state, state.restoreScrollY, state.pageScrollY)
    }
}
