/*
 * Launches MainActivity under Robolectric and checks three screen callbacks. The first is the
 * in-app update result, from the launch-time update request through the page message to a cancel
 * that stores the date. The second is how window insets pad the content for the keyboard while the
 * header stays below the status bar. The last is that a page review message runs the review flow
 * to its completion log.
 */
package app.bridge

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import app.update.AppUpdateHandler
import app.update.UpdateModule
import app.util.DateUtils
import com.evrodex.MainActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** On the launched screen: the in-app update result (kind 18), insets and the review flow. */
@RunWith(RobolectricTestRunner::class)
class ScreenCallbacksTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun updateResultReachesThePageAndACancelStoresTodayOnce() {
        // A version code above the installed one makes the launch start an update request; it is
        // reset in finally so other launches have none, even if this one fails.
        AppUpdateManager.availableVersionCode = 2
        val activity = try { launch() } finally { AppUpdateManager.availableVersionCode = 0 }
        val state = activity.state
        assertTrue(state.updateModule!!.handler.awaitingResult)
        // The result is dispatched under the request code the launch used, as the platform would
        // return it.
        val requestCode = shadowOf(activity).lastIntentSenderRequest.requestCode
        activity.activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, null)
        val script = shadowOf(state.webView).lastEvaluatedJavascript
        // An OK result reaches the page as a posted window message with status UPDATE_STARTED.
        assertEquals("window.postMessage({\"type\":\"updateApplication\",\"updateStatus\":\"UPDATE_STARTED\"}, '*')", script)

        val messages = ArrayList<String>()
        // A handler that records each status, installed as the state's update module so that kind
        // 18 reports to it.
        val handler = AppUpdateHandler(activity) { messages.add(it.getString("updateStatus")) }
        handler.awaitingResult = true
        state.updateModule = UpdateModule(handler)
        // Two cancels are sent but only one message is expected, so the second cancel must be
        // ignored.
        repeat(2) { DispatchAdapter(18, state).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null)) }
        assertEquals(listOf("UPDATE_CANCELLED"), messages)
        // The cancel also stores today's date under STORED_DATE.
        assertEquals(DateUtils.currentDate(), handler.dateStore.preferences.getString("STORED_DATE", null))
    }

    /**
     * A 40 px status bar at the top, a 20 px navigation bar at the bottom, and the keyboard at the
     * given height.
     */
    private fun insets(keyboardHeight: Int) = WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 20))
        .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, keyboardHeight))
        .build()

    @Test
    fun windowInsetsPadTheScreenForTheKeyboardAndKeepTheHeaderBelowTheStatusBar() {
        val activity = launch()
        val content = activity.findViewById<View>(android.R.id.content)!!
        // As Android sends them: through the decor view of the edge-to-edge window.
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, insets(300))
        // The keyboard's 300 include the 20 of the navigation bar, which the composed screen keeps clear of.
        assertEquals(280, content.paddingBottom)
        compose.waitForIdle()
        // The node tagged Header must start at or below the 40 px status bar.
        assertTrue(compose.onNodeWithTag("Header").fetchSemanticsNode().positionInWindow.y >= 40f)
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, insets(0))
        // With the keyboard gone, the bottom padding drops back to 0.
        assertEquals(0, content.paddingBottom)
    }

    @Test
    fun pageReviewRequestRunsTheReviewFlowToItsCompleteListener() {
        launch().state.bridge!!.postMessage("{\"action\":\"review\"}")
        // Running the main looper lets the queued review flow finish and write its log.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowLog.getLogsForTag("review flow complete").size)
    }
}
