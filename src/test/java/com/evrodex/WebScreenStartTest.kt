package com.evrodex

import android.content.Intent
import com.evrodex.feature_media_player.PlaybackService
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: MainActivity starts from the shipped config and composes the web screen. */
@RunWith(RobolectricTestRunner::class)
class WebScreenStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun composesHeaderProgressBarAndWebViewThenDropsHeaderWhenTopBarHidden() {
        rule.onNodeWithTag("Header").assertExists()
        rule.onNodeWithTag("ProgressBar").assertExists()
        rule.onNodeWithTag("Copyright").assertExists()
        val webView = rule.activity.state.webView!!
        assertTrue("WebView is in the composed screen", webView.isAttachedToWindow)
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)

        // The page hides the top bar through its bridge; the event reaches the screen via LiveData.
        rule.activity.state.bridge!!.postMessage("""{"action":"topBar","visible":false}""")
        rule.waitForIdle()
        rule.onNodeWithTag("Header").assertDoesNotExist()
        rule.onNodeWithTag("DefaultBottomBar").assertDoesNotExist()
        assertTrue(webView.isAttachedToWindow)
    }

    @Test
    fun playbackInfoReachesThePage() {
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        service.onStartCommand(Intent("ACTION_GET_INFO"), 0, 1)
        val script = shadowOf(rule.activity.state.webView!!).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("window.postMessage({\"success\":true"))
    }
}
