package app.bridge

import android.webkit.JavascriptInterface
import app.evrodex.UpdateState

/**
 * The page's way to the app: registered on the WebView as window.AppBridge. A message is JSON text
 * (see StateFunction kind 7); it reaches the screen through the view model's events.
 */
class StateBridge(@JvmField val state: UpdateState) {
    init {
        state.webView?.addJavascriptInterface(this, NAME)
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        state.viewModel?.events?.send(message)
    }

    companion object {
        const val NAME = "AppBridge"
    }
}
