/*
 * Runs WebViewAction against a holder whose page has a plain WebView and an overlay view that
 * starts hidden. The constructor with the boolean first shows or hides the overlay, mirrors that
 * in overlayState and keeps lastUrl at the loaded page. The constructor with the holder first
 * clears cache, history and form data and sets the no-cache mode. It reloads only when its flag is
 * true.
 */
package app.evrodex

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The overlay and clear-data actions on the page. */
@RunWith(RobolectricTestRunner::class)
class WebViewActionTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val holder = object : WebViewHolder {
        override val page = WebViewPage().apply {
            webView = WebView(context)
            // Starts as GONE, so showing it makes a visible change.
            overlayView = View(context).apply { visibility = View.GONE }
        }
    }
    private val page = holder.page

    @Test
    fun kind0ShowsAndHidesOverlayKeepingLastUrl() {
        page.webView!!.loadUrl("https://example.com/a")
        WebViewAction(true, holder).run()
        assertEquals(View.VISIBLE, page.overlayView!!.visibility)
        assertTrue(page.overlayState.get())

        WebViewAction(false, holder).run()
        assertEquals(View.GONE, page.overlayView!!.visibility)
        assertFalse(page.overlayState.get())
        // Hiding does not reset the last loaded URL.
        assertEquals("https://example.com/a", page.lastUrl)
    }

    @Test
    fun kind1ClearsDataAndReloadsOnlyWhenAsked() {
        val webView = page.webView!!
        WebViewAction(holder, false).run()
        val shadow = shadowOf(webView)
        assertTrue(shadow.wasClearCacheCalled() && shadow.wasClearHistoryCalled() && shadow.wasClearFormDataCalled())
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.settings.cacheMode)
        // With the flag false, data is cleared but the page is not reloaded.
        assertEquals(0, shadow.reloadInvocations)

        WebViewAction(holder, true).run()
        // The count rises by exactly one, so one reload per action.
        assertEquals(1, shadow.reloadInvocations)
    }
}
