package com.evrodex

import android.content.Intent
import app.bridge.StateBridge
import com.evrodex.feature_media_player.PlaybackService
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** MainActivity starts from the shipped config and composes the web screen. */
@RunWith(RobolectricTestRunner::class)
class WebScreenStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Posts messages one right after the other through the page's JavaScript interface, from a background thread as the WebView does. */
    private fun postFromPage(vararg messages: String) {
        // Taken from the WebView's shadow, so it is the object the page itself calls.
        val bridge = shadowOf(rule.activity.state.webView!!).getJavascriptInterface(StateBridge.NAME) as StateBridge
        // join ensures every message was posted before waitForIdle runs.
        thread { messages.forEach(bridge::postMessage) }.join()
        rule.waitForIdle()
    }

    @Test
    fun composesHeaderProgressBarAndWebViewThenAppliesEachPageMessage() {
        rule.onNodeWithTag("Header").assertExists()
        rule.onNodeWithTag("ProgressBar").assertExists()
        rule.onNodeWithTag("Copyright").assertExists()
        val webView = rule.activity.state.webView!!
        assertTrue("WebView is in the composed screen", webView.isAttachedToWindow)
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)

        // The page hides the top bar and changes the loader through its bridge, back to back; both reach the screen.
        postFromPage("""{"action":"topBar","visible":false}""", """{"action":"loader","type":"Spinner"}""")
        rule.onNodeWithTag("Header").assertDoesNotExist()
        rule.onNodeWithTag("DefaultBottomBar").assertDoesNotExist()
        // Changing the loader type to Spinner removes the progress bar.
        rule.onNodeWithTag("ProgressBar").assertDoesNotExist()
        assertTrue(webView.isAttachedToWindow)
    }

    @Test
    fun malformedPageMessageIsIgnoredAndTheNextOneApplies() {
        // Plain text and truncated JSON both fail to parse; the header must stay, and a later
        // valid message must still apply.
        postFromPage("hello from the page", """{"action":"topBar","visible":fal""")
        rule.onNodeWithTag("Header").assertExists()
        postFromPage("""{"action":"topBar","visible":false}""")
        rule.onNodeWithTag("Header").assertDoesNotExist()
    }

    @Test
    fun recreatedScreenDoesNotRunAHandledMessageAgain() {
        postFromPage("""{"action":"clearData","reload":true}""")
        // Two pages of browsing, as the web engine records them.
        shadowOf(rule.activity.state.webView!!).run {
            pushEntryToHistory("https://example.com/a")
            pushEntryToHistory("https://example.com/b")
        }
        // Recreation builds a new activity; the WebView must still report the last page and both
        // history entries.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        val webView = shadowOf(rule.activity.state.webView!!)
        assertEquals("https://example.com/b", webView.lastLoadedUrl)
        assertEquals(2, rule.activity.state.webView!!.copyBackForwardList().size)
        // The WebView must record no history clearing and no reload after recreation.
        assertFalse(webView.wasClearHistoryCalled())
        assertEquals(0, webView.reloadInvocations)
    }

    @Test
    fun playbackInfoReachesThePage() {
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        // Flags 0 and start id 1; the reply is read back as the last script the WebView evaluated.
        service.onStartCommand(Intent("ACTION_GET_INFO"), 0, 1)
        val script = shadowOf(rule.activity.state.webView!!).lastEvaluatedJavascript
        // The script doubles as the failure message, so a mismatch shows what was sent.
        assertTrue(script, script.startsWith("window.postMessage({\"success\":true"))
    }
}
