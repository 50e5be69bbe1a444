/*
 * Shows a PageLayout over MainActivity's web screen and checks it both through semantics and
 * through drawn pixels. The first test sets the layout on the activity's own state and follows it
 * through a link click and a back press. The second builds a separate AppState for each
 * downloadBanner config, renders PageLayoutScreen with it and measures the space below the menu
 * list. NATIVE graphics mode makes View drawing produce real pixels.
 */
package ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import app.evrodex.ScreenConfig
import com.evrodex.MainActivity
import model.AppState
import model.MenuItem
import model.PageLayout
import model.Section
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The page layout screen (push/a_2 with x = 1) over the web screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageLayoutScreenTest {
    /**
     * The rule launches MainActivity and exposes both its compose tree and the activity.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Only the first section is expected to show; its two items count as SectionItem nodes, and
     * Docs carries the link clicked later.
     */
    private val page = PageLayout(
        "#0F447C",
        listOf(Section(listOf(MenuItem("Shop"), MenuItem("News")), 2), Section(listOf(MenuItem("Hidden")))),
        listOf(MenuItem("Docs", link = "https://example.com/docs")),
    )

    @Test
    fun showsHeaderColourFirstSectionAndMenuThenOpensTheLinkAndClosesOnBack() {
        val state = rule.activity.state
        // State changes are made on the UI thread, and the rule's finders wait for composition to
        // settle before they look.
        rule.runOnUiThread { state.pageLayout.value = page }
        // The header's colour as drawn: the window drawn into a bitmap, read inside the header.
        val corner = rule.onNodeWithTag("PageHeader").fetchSemanticsNode().boundsInWindow.topLeft
        val decor = rule.activity.window.decorView
        val drawn = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { decor.draw(Canvas(drawn)) }
        // Sampling two pixels in from the corner keeps the read inside the header rather than on
        // its edge.
        assertEquals(Color.parseColor("#0F447C"), drawn.getPixel(corner.x.toInt() + 2, corner.y.toInt() + 2))
        rule.onAllNodesWithTag("SectionItem").assertCountEquals(2)
        rule.onNodeWithText("News").assertExists()
        rule.onNodeWithText("Hidden").assertDoesNotExist()

        rule.onNodeWithText("Docs").performClick()
        // The click is expected to load the link into the activity's WebView and close the layout.
        assertEquals("https://example.com/docs", shadowOf(state.webView).lastLoadedUrl)
        rule.onNodeWithTag("PageHeader").assertDoesNotExist()

        rule.runOnUiThread { state.pageLayout.value = page }
        rule.onNodeWithTag("PageHeader").assertExists()
        // Back is expected to close the reopened layout.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithTag("PageHeader").assertDoesNotExist()
    }

    /** The activity of the last page shown by showWithBanner: its state registers launchers, so it is only created. */
    private var host: MainActivity? = null

    /** Shows page for a config with this downloadBanner; gives the space (dp) below the menu list. */
    private fun showWithBanner(banner: String): Float {
        host = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // ScreenConfig.parse takes the banner text as raw JSON, so "null" gives a config with a
        // null banner.
        val state = AppState(host!!, null, ScreenConfig.parse("""{"downloadBanner":$banner}"""), "about:blank")
        state.pageLayout.value = page
        // Content goes into the rule's activity while host only supplies the state; each call
        // replaces the previous content.
        rule.runOnUiThread { rule.activity.setContent { PageLayoutScreen(state) } }
        val menuBottom = rule.onAllNodesWithTag("MenuList")[0].getUnclippedBoundsInRoot().bottom
        // Root bottom minus menu-list bottom gives the gap in dp.
        return (rule.onRoot().getUnclippedBoundsInRoot().bottom - menuBottom).value
    }

    @Test
    fun downloadItemOnlyWhenBannerVisibleAndEnabledAndMenuPaddingZeroOnlyForVisibleBanner() {
        // With no banner or a hidden one the gap is 50 dp; a visible banner brings it to 0 even
        // when disabled, and the Get item appears only when the banner is both visible and
        // enabled.
        assertEquals(50f, showWithBanner("null"), 0.5f)
        assertEquals(50f, showWithBanner("""{"visible":false,"enabled":true,"itemText":"Get"}"""), 0.5f)
        rule.onNodeWithText("Get").assertDoesNotExist()
        assertEquals(0f, showWithBanner("""{"visible":true,"enabled":false,"itemText":"Get"}"""), 0.5f)
        rule.onNodeWithText("Get").assertDoesNotExist()

        showWithBanner("""{"visible":true,"enabled":true,"itemText":"Get","title":"App","titleBarBgColor":"#000000","titleBarContentColor":"#FFFFFF"}""")
        // The click starts an activity on host whose data URI carries the title and both colours
        // as query values.
        rule.onNodeWithText("Get").performClick()
        assertEquals(
            "w2n://download-screen?title=App&titleBarBgColor=#000000&titleBarContentColor=#FFFFFF",
            shadowOf(host).nextStartedActivity.dataString,
        )
    }
}
