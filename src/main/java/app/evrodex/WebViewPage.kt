package app.evrodex

import android.view.View
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean

/** The native views of the web screen. */
class WebViewPage {
    @JvmField var webView: WebView? = null
    /** Laid over the page; WebViewAction kind 0 shows and hides it. */
    @JvmField var overlayView: View? = null
    /** Whether the overlay is up; set from any thread. */
    @JvmField val overlayState = AtomicBoolean(false)
    /** The URL shown when the overlay was last hidden. */
    @JvmField var lastUrl: String? = null
    /** The space above the page in the container (empty here: the screen's header is composed). */
    lateinit var header: View

    fun isReady(): Boolean = webView != null
}

/** Owns a WebViewPage (UpdateState does). */
interface WebViewHolder {
    val page: WebViewPage
}

/** What ScrollAwareRefreshLayout asks whether the page can scroll up. */
interface ChildScrollUpCondition
