/*
 * Builds main-frame GET requests with a user gesture through click and passes them to the
 * WebViewClient that MainActivity set on its WebView. The shadow's last loaded URL shows which
 * links the app loads itself. An internal link is taken over and loaded. A look-alike host and a
 * mailto link leave the last loaded URL unchanged.
 */
package app.urlcheck

import android.net.Uri
import android.webkit.WebResourceRequest
import com.evrodex.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A link on the page goes through DispatchingFunction0 case 3 and the config's rules. */
@RunWith(RobolectricTestRunner::class)
class LinkLoadingTest {
    private fun click(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsInternalLinkAndSkipsRejectedOnes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.state.webView!!
        val client = shadowOf(webView).webViewClient

        // true means the client handled the link itself instead of letting the WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, click("https://shop.example.com/item?id=2")))
        assertEquals("https://shop.example.com/item?id=2", shadowOf(webView).lastLoadedUrl)
        // Another site and a non-web scheme are not loaded.
        client.shouldOverrideUrlLoading(webView, click("https://example.com.evil.org/"))
        client.shouldOverrideUrlLoading(webView, click("mailto:someone@example.com"))
        assertEquals("https://shop.example.com/item?id=2", shadowOf(webView).lastLoadedUrl)
    }
}
