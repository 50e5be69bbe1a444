package com.evrodex

import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.attachment.AttachmentSheet
import app.attachment.WebScreenContent
import app.attachment.WebViewSetup
import app.evrodex.ScreenConfig
import app.evrodex.UpdateState
import app.overlay.CardSerializer
import app.overlay.OverlayMessage
import app.overlay.renderOverlay
import kotlinx.serialization.json.Json
import kotlin.jvm.internal.Ref
import uc.toKSerializer

/**
 * The start: reads the shipped config, makes the screen state and the WebView, runs WebViewSetup
 * and composes the web screen. A URL in the intent's data replaces the config's start URL.
 */
class MainActivity : ComponentActivity() {
    lateinit var state: UpdateState
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = try {
            ScreenConfig.load(this)
        } catch (e: Exception) {
            // Without a readable config the screen still starts, on its defaults.
            Log.w("MainActivity", "no app config: $e")
            null
        }
        val startUrl = intent?.dataString ?: config?.startUrl ?: "about:blank"
        state = UpdateState(this, savedInstanceState, config, startUrl)
        state.page.webView = WebView(this)
        WebViewSetup(state)
        // A restored WebView shows its own page; otherwise load the start URL.
        if (state.webView?.url == null) {
            state.webView?.loadUrl(startUrl)
        }
        setContent { WebScreen(state) }
        // Insets and keyboard padding for the screen; the in-app update check with its result callback.
        app.screen.ScreenController(findViewById<android.view.View>(android.R.id.content)!!)
        app.update.AppUpdateHandler.start(this, state)
        // The playback service's ACTION_GET_INFO answers reach the page as a window message.
        app.evrodex.PlayerBridge.onInfo = state::postToPage
    }

    override fun onResume() {
        super.onResume()
        state.auxiliaryTask?.run()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        state.webView?.saveState(outState)
        outState.putInt(UpdateState.KEY_SCROLL_Y, state.pageScrollY.value as Int)
    }

    /** An offer-card message (Card JSON); null when there is none, it does not decode or has no media. */
    fun parseOverlayMessage(message: String?): OverlayMessage? = try {
        message?.let { OverlayMessage(overlayJson.decodeFromString(CardSerializer.toKSerializer(), it)) }
            ?.takeIf { it.content.media?.url != null }
    } catch (e: Exception) {
        Log.w("MainActivity", "bad offer card: $e")
        null
    }
}

private val overlayJson = Json { ignoreUnknownKeys = true }

/** The screen: a Scaffold whose body is the first commit's WebScreenContent, run on this composition inside the Scaffold's padding. */
@Composable
private fun WebScreen(state: UpdateState) {
    val body = remember(state) {
        WebScreenContent(
            paddingRef = Ref.FloatRef(),
            heightDp = 0f, // no native bar below the screen
            showProgress = true,
            fallbackPaddingDp = 0f,
            webState = state,
            showOverlay = state.showOverlay,
            webViewRef = state.webViewRef,
            showTopBar = state.showTopBar,
            loaderType = state.loaderType,
            progressValue = state.progress,
            scrollOffset = state.bottomInset,
        )
    }
    Box {
        // Drawn edge to edge: the screen keeps clear of the status and navigation bars.
        Scaffold { innerPadding -> Box(Modifier.padding(innerPadding)) { body(innerPadding, e0.p_2(currentComposer), 0) } }
        ui.PageLayoutScreen(state)
        // The offer card lies over the whole screen inside the system bars; its link opens in the page's WebView.
        Box(Modifier.systemBarsPadding()) { renderOverlay(state.activity, state.webView!!, state.activity, state.overlayController) }
    }
    AttachmentSheet(state)
}
