package app.dispatch

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.evrodex.ScrollAwareRefreshLayout
import app.evrodex.UpdateState
import app.evrodex.WebViewAction
import callback.PageScrollCallback
import org.json.JSONException
import org.json.JSONObject

/**
 * Two functions over the web screen's state share this class: kind 5 makes the WebView's
 * container for AndroidView (argument: the Context), kind 7 handles one page event (argument: the
 * JSON text the page posted through StateBridge).
 */
class StateFunction(@JvmField val state: UpdateState, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        5 -> makeContainer(argument as Context)
        7 -> handleEvent(argument)
        else -> throw IllegalArgumentException("StateFunction kind $kind")
    }

    /** header, then pull-to-refresh around the WebView with the overlay view laid over it. */
    private fun makeContainer(context: Context): View {
        val page = state.page
        val webView = page.webView!!
        // A container made again (the composition was recreated) takes the same views over.
        (webView.parent as? ViewGroup)?.removeView(webView)
        val overlay = page.overlayView ?: View(context).apply {
            setBackgroundColor(0x66000000)
            visibility = View.GONE
        }
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        page.overlayView = overlay
        val frame = FrameLayout(context)
        frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
        frame.addView(overlay, FrameLayout.LayoutParams(-1, -1))

        val refresh = ScrollAwareRefreshLayout(state.activity)
        refresh.canChildScrollUpCallback = PageScrollCallback(page)
        refresh.addView(frame, ViewGroup.LayoutParams(-1, -1))
        // Pulling down reloads the page; the spinner ends at once, the progress bar shows the load.
        refresh.setOnRefreshListener {
            webView.reload()
            app.bridge.DispatchAdapter(15, refresh).onRefresh()
        }

        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        page.header = View(context)
        container.addView(page.header, LinearLayout.LayoutParams(-1, 0))
        container.addView(refresh, LinearLayout.LayoutParams(-1, 0, 1f))
        state.webViewRef.value = webView
        return container
    }

    /**
     * Applies a page event: {"action":"topBar","visible":b}, {"action":"loader","type":t},
     * {"action":"overlay","visible":b}, {"action":"clearData","reload":b},
     * {"action":"offerCard","card":{...}} (an offer card to show), {"action":"review"} (the store's
     * in-app review flow). Others, and text that is not a JSON object, are ignored.
     */
    private fun handleEvent(event: Any?) {
        val message = try {
            JSONObject(event as? String ?: return)
        } catch (e: JSONException) {
            Log.w("StateFunction", "bad page message: $e")
            return
        }
        when (message.optString("action")) {
            "topBar" -> state.showTopBar.value = message.optBoolean("visible", true)
            "loader" -> state.loaderType.value = message.optString("type").ifEmpty { null }
            "overlay" -> {
                val visible = message.optBoolean("visible")
                WebViewAction(visible, state).run()
                state.showOverlay.value = visible
            }
            "clearData" -> WebViewAction(state, message.optBoolean("reload")).run()
            "offerCard" -> state.overlayController.show(message.optJSONObject("card")?.toString())
            "review" -> app.evrodex.ResultHandler.requestReview(state.activity, com.google.android.play.core.review.ReviewManager())
        }
    }
}
