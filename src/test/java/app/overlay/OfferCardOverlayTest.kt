/*
 * Launches MainActivity under a Compose rule with native graphics and posts offer-card messages
 * through the page's bridge. It then checks the overlay that renderOverlay draws over the web
 * screen. post builds the card JSON around a temporary PNG, sends it and waits until the overlay
 * controller reports visible, so every test starts from a shown card. The tests locate the card
 * through its close button and banner text, tap or close it and read pixels from a drawing of the
 * decor view. They also apply system-bar insets and move the activity through its lifecycle,
 * checking what the WebView loaded and whether the overlay is still visible.
 */
package app.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.geometry.Offset
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.click
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.evrodex.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Offer cards the page sends through its bridge, shown over the web screen by renderOverlay. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferCardOverlayTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Getters re-read the activity on each use, so they follow the instance the rule currently
     * holds.
     */
    private val controller get() = rule.activity.state.overlayController
    private val webView get() = rule.activity.state.webView!!

    /** A 200x100 image in a local file. */
    private val imageUrl by lazy {
        // The file URI serves as the media URL for both image and video cards.
        val file = File.createTempFile("card", ".png")
        file.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.toURI().toString()
    }

    private fun post(size: String, bgColor: String = "#00ff00", type: String = "IMAGE", text: String = "Go", position: String = "LEFT") {
        val card = """{"size":"$size","position":"$position","bgColor":"$bgColor","content":{"type":"$type","media":{"url":"$imageUrl"},""" +
            """"action":{"url":"https://example.org/offer","button":{"text":"$text"}}}}"""
        rule.activity.state.bridge!!.postMessage("""{"action":"offerCard","card":$card}""")
        // Fails the test if the card is not visible within five seconds; waitForIdle then lets
        // composition settle.
        rule.waitUntil(5000) { controller.visibleFlow.value }
        rule.waitForIdle()
    }

    @Test
    fun smallLeftImageShowsAtBottomStartAndATapOpensItsLink() {
        post("SMALL")
        val close = rule.onNodeWithContentDescription("closeBtn").getBoundsInRoot()
        val screen = rule.onRoot().getBoundsInRoot()
        // Bottom start means the close button lies in the left half and the lower half of the
        // screen.
        assertTrue("bottom start: $close in $screen", close.right < screen.right / 2 && close.top > screen.bottom / 2)
        rule.onNodeWithText("Go").assertExists()

        // A tap on the card, left of the close button, opens the card's link and hides it.
        rule.onRoot().performTouchInput { click(Offset(20.dp.toPx(), close.bottom.toPx())) }
        rule.waitForIdle()
        assertEquals("https://example.org/offer", shadowOf(webView).lastLoadedUrl)
        assertFalse(controller.visibleFlow.value)
        rule.onNodeWithContentDescription("closeBtn").assertDoesNotExist()
    }

    @Test
    fun closeHidesWithoutLoadingAndAnEmptyBannerHasNoButton() {
        post("SMALL", text = "")
        // An empty banner text produces no text node, so no button is drawn.
        rule.onNodeWithText("").assertDoesNotExist()
        rule.onNodeWithContentDescription("closeBtn").performTouchInput { click() }
        rule.waitForIdle()
        assertFalse(controller.visibleFlow.value)
        rule.onNodeWithContentDescription("closeBtn").assertDoesNotExist()
        // Closing leaves the WebView on the page it started with.
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun fullScreenBackgroundTakesTheCardColourAndFallsBackToBlack() {
        // The screen's left edge, halfway down: inside the full-screen card's padding.
        val edge = {
            val decor = rule.activity.window.decorView
            val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(shot))
            shot.getPixel(3, decor.height / 2)
        }
        post("FULL_SCREEN", bgColor = "#ff0000")
        // Opaque red at x = 3, inside the card's padding.
        assertEquals(0xFFFF0000.toInt(), edge())
        post("FULL_SCREEN", bgColor = "not a colour")
        // An unparsable colour falls back to opaque black.
        assertEquals(0xFF000000.toInt(), edge())
    }

    @Test
    @Config(qualifiers = "w411dp-h820dp-xhdpi")
    fun cardsKeepClearOfTheSystemBarsOfTheEdgeToEdgeWindow() {
        val decor = rule.activity.window.decorView
        // Gives the window a 48-pixel bar at the top and a 96-pixel bar at the bottom.
        ViewCompat.dispatchApplyWindowInsets(decor, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 48, 0, 96)).build())
        post("FULL_SCREEN")
        val close = rule.onNodeWithContentDescription("closeBtn")
        // The close button must begin at or below the top bar.
        assertTrue(close.fetchSemanticsNode().boundsInWindow.top >= 48f)
        close.performTouchInput { click() }
        rule.waitForIdle()
        assertFalse(controller.visibleFlow.value)

        // The small card's green background ends above the navigation bar.
        post("SMALL", position = "RIGHT")
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        // indexOfLast finds the last green pixel in row-major order, and dividing by the width
        // gives its row. At width 822, index 822 * 500 + 10 is row 500. With no green pixel, -1 /
        // 822 is row 0, which the range excludes.
        val lowestRow = pixels.indexOfLast { it == 0xFF00FF00.toInt() } / shot.width
        // The lowest green row must lie above the 96-pixel bottom bar.
        assertTrue("card ends at $lowestRow", lowestRow in 1 until decor.height - 96)
    }

    @Test
    fun videoIsReloadedWhenTheAppReturnsAndHidesWhenItsPlayerFails() {
        post("FULL_WIDTH", type = "VIDEO")
        val first = findVideo(rule.activity.window.decorView)!!
        // Stopping and resuming the activity must replace the VideoView with a new one for the
        // same URI and detach the old one.
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        val video = findVideo(rule.activity.window.decorView)!!
        assertNotSame(first, video)
        assertFalse(first.isAttachedToWindow)
        assertEquals(imageUrl, shadowOf(video).videoURIString)
        // Fires the player's error listener; the card must hide.
        shadowOf(video).onErrorListener.onError(null, 1, 0)
        rule.waitForIdle()
        assertFalse(controller.visibleFlow.value)
        rule.onNodeWithContentDescription("closeBtn").assertDoesNotExist()
    }

    /**
     * Depth-first search that returns the first VideoView in the tree, or null when there is none.
     */
    private fun findVideo(view: View): VideoView? = view as? VideoView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findVideo(group.getChildAt(it)) } }
}
