package app.evrodex

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import ads.AdManager
import app.attachment.ScrollHeightCallback
import app.attachment.UploadHandler
import app.bridge.StateBridge
import app.core.ScreenWidget
import app.overlay.OverlayController
import app.sheet.SheetController
import app.task.StateTask
import com.evrodex.MainActivity

/**
 * The web screen's state, one per MainActivity: its views (page), its settings (config), the
 * states the composed screen reads, and the parts WebViewSetup puts in place.
 */
class UpdateState(
    @JvmField val activity: MainActivity,
    @JvmField val savedInstanceState: Bundle?,
    @JvmField val config: ScreenConfig?,
    /** The page loaded on a fresh start: a URL given to the activity, else the config's. */
    @JvmField val startUrl: String,
) : WebViewHolder {
    val context: Context get() = activity

    override val page = WebViewPage()
    /** The container views, whose header sits above the page. */
    val webContainer: WebViewPage get() = page
    /** Ready once the WebView exists. */
    val readiness: WebViewPage get() = page
    val webView: WebView? get() = page.webView
    /** The view that scrolls the page. */
    val scrollView: View? get() = page.webView

    /** Set when a restore without saved state is still to be done; WebViewSetup clears it after one. */
    var restorePending = false

    val viewModel: WebScreenViewModel? = ViewModelProvider(activity)[WebScreenViewModel::class.java]
    val adManager = AdManager()
    var bridge: StateBridge? = null
    var copyrightTask: StateTask? = null
    var auxiliaryTask: StateTask? = null

    /** Notice shown over the page while there is no connection (config "network"). */
    var networkWidget: ScreenWidget? = null
    /** Prompt to rate the app in the store, shown at the bottom (config "playStore"). */
    var playStoreWidget: ScreenWidget? = null
    var topSection: ScreenWidget? = null
    val mainSection: ScreenWidget? get() = networkWidget
    val bottomWidget: ScreenWidget? get() = playStoreWidget
    var overlayWidget: ScreenWidget? = null
    /** The in-app update: its handler reports the update flow's result (DispatchAdapter kind 18). */
    var updateModule: app.update.UpdateModule? = null
    /** Offer cards the page sends, shown by renderOverlay over the screen. */
    @JvmField val overlayController = OverlayController()

    // States the composed screen reads (e0.b0_2 where the first-commit screen takes them).
    @JvmField val showTopBar = e0.b0_2(config?.showTopBar ?: true)
    @JvmField val loaderType = e0.b0_2(config?.loader)
    @JvmField val progress = e0.b0_2(0)
    @JvmField val showOverlay = e0.b0_2(false)
    /** The WebView once the screen has attached it. */
    @JvmField val webViewRef = e0.b0_2(null)
    /** Extra bottom space (dp, before density) kept free below the page; nothing asks for any yet. */
    @JvmField val bottomInset = e0.b0_2(0)
    /** The page's scroll offset, kept across a re-creation. */
    @JvmField val pageScrollY = e0.b0_2(0)
    /** The offset to scroll back to after a restore. */
    @JvmField val restoreScrollY = e0.b0_2(savedInstanceState?.getInt(KEY_SCROLL_Y) ?: 0)
    /** The page layout screen shown over the web screen (a model.PageLayout), or null; back clears it. */
    @JvmField val pageLayout = e0.b0_2(config?.pageLayout)
    /** Asks the page's height once it has loaded, then scrolls back (set by a restore). */
    internal var pendingScrollRestore: ScrollHeightCallback? = null

    @JvmField val pageTitle = mutableStateOf<String?>(null)
    @JvmField val pageError = mutableStateOf<String?>(null)
    @JvmField val copyrightText = mutableStateOf<String?>(null)

    /** The attachment sheet for the page's file inputs, its launchers and the page's pending callback. */
    @JvmField val sheetController = SheetController()
    @JvmField val uploadHandler = UploadHandler(activity, sheetController)
    /** The screen's view (the WebView) whose context the sheet's permission checks use. */
    val view: View? get() = page.webView

    /** Hands message (JSON) to the page as a window message. */
    fun postToPage(message: Any) {
        webView?.evaluateJavascript("window.postMessage($message, '*')", null)
    }

    companion object {
        const val KEY_SCROLL_Y = "pageScrollY"
    }
}
