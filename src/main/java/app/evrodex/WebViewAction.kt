/*
 * Acts on the owner's page in one of two ways, chosen by kind, which is fixed by the order of the
 * constructor's parameters. Both branches reach the page's views through non-null assertions, so
 * overlayView or webView must exist when run executes.
 */
package app.evrodex

import android.view.View
import android.webkit.WebSettings

// kind 0 shows or hides the overlay; any other kind clears the WebView's data and reloads when the flag is set
class WebViewAction : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val owner: WebViewHolder
    @JvmField
    val visible: Boolean

    /**
     * Putting owner first gives kind 1, where visible means reload after clearing.
     */
    constructor(owner: WebViewHolder, visible: Boolean) {
        kind = 1
        this.owner = owner
        this.visible = visible
    }

    /**
     * Putting visible first gives kind 0, the overlay toggle.
     */
    constructor(visible: Boolean, owner: WebViewHolder) {
        kind = 0
        this.visible = visible
        this.owner = owner
    }

    override fun run() {
        when (kind) {
            0 -> {
                if (visible) {
                    owner.page.overlayView!!.visibility = View.VISIBLE
                    owner.page.overlayState.set(true)
                } else {
                    // The current URL is saved to lastUrl before the overlay is hidden.
                    owner.page.lastUrl = owner.page.webView?.url
                    owner.page.overlayState.set(false)
                    owner.page.overlayView!!.visibility = View.GONE
                }
            }
            else -> {
                owner.page.webView!!.clearCache(true)
                val page = owner.page
                page.webView!!.clearHistory()
                val webView = page.webView!!
                webView.clearFormData()
                // LOAD_NO_CACHE stays in the settings after this run, so later loads also skip the
                // cache.
                webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                if (visible) {
                    webView.reload()
                }
            }
        }
    }
}
