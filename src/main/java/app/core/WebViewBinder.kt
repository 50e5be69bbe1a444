package app.core

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.attachment.showAttachmentSheet
import app.dispatch.DispatchingFunction0
import app.evrodex.DownloadCache
import app.evrodex.StreamDownloadJob
import app.evrodex.UpdateState
import app.evrodex.UrlLoadState
import kotlinx.coroutines.launch

/**
 * Binds the WebView to the screen state: settings, load progress and title, load errors, scroll
 * offset, the scroll restore once a restored page has loaded, and the page's downloads.
 */
class WebViewBinder(@JvmField val state: UpdateState) {
    init {
        state.webView?.let { bind(it) }
    }

    private fun bind(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                state.pageError.value = null
            }

            // A link goes through DispatchingFunction0 case 3, which loads it only when the config's
            // rules (WebViewUrlChecker) allow it.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!request.isForMainFrame) return false
                DispatchingFunction0(3, UrlLoadState(request.url.toString()), state).invoke()
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                state.page.lastUrl = url
                state.pendingScrollRestore?.let {
                    state.pendingScrollRestore = null
                    view.evaluateJavascript(PAGE_HEIGHT_SCRIPT, it)
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    state.pageError.value = error.description?.toString() ?: "error ${error.errorCode}"
                    state.auxiliaryTask?.run()
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                state.progress.value = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                state.pageTitle.value = title?.ifBlank { null }
            }

            // A file input opens the attachment sheet, which answers the callback.
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                state.showAttachmentSheet(callback, params.acceptTypes)
                return true
            }
        }
        webView.setOnScrollChangeListener { _, _, scrollY, _, _ -> state.pageScrollY.value = scrollY }
        // A download the page starts is saved by StreamDownloadJob with the page's user agent and cookies.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
            val cookies = CookieManager.getInstance().getCookie(url) ?: ""
            state.activity.lifecycleScope.launch {
                StreamDownloadJob(url, mimeType, DownloadCache(state.context), fileName, userAgent, cookies).run()
            }
        }
    }

    companion object {
        /** The page's content height, passed to ScrollHeightCallback as text. */
        const val PAGE_HEIGHT_SCRIPT = "document.body.scrollHeight"
    }
}
