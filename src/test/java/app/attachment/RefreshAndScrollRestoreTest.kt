/*
 * Checks the launched activity's pull-to-refresh layout and its scroll restore. The layout is
 * found by walking the decor view, asked whether its child can scroll up, and its refresh listener
 * is fired directly. ScrollHeightCallback is then fed content heights to see when it restores the
 * stored offset.
 */
package app.attachment

import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.evrodex.ScrollAwareRefreshLayout
import com.evrodex.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** On the launched screen, pull-to-refresh asks the page and ends, the restore scrolls back. */
@RunWith(RobolectricTestRunner::class)
class RefreshAndScrollRestoreTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val state = activity.state
    private val webView = state.webView!!

    /**
     * Depth-first search that returns the first ScrollAwareRefreshLayout in the view tree, or null
     * when there is none.
     */
    private fun findRefreshLayout(view: View): ScrollAwareRefreshLayout? = view as? ScrollAwareRefreshLayout
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRefreshLayout(group.getChildAt(it)) } }

    @Test
    fun refreshLayoutAnswersFromPageScrollOrTargetView() {
        val layout = findRefreshLayout(activity.window.decorView)!!
        // At the top of the page the layout reports no upward scroll, so a pull may start a
        // refresh; scrolling the WebView down 40 px flips the answer.
        assertFalse(layout.canChildScrollUp())
        webView.scrollTo(0, 40)
        assertTrue(layout.canChildScrollUp())

        // Without a callback the target view itself is asked.
        val plain = ScrollAwareRefreshLayout(activity)
        plain.addView(object : View(activity) {
            override fun canScrollVertically(direction: Int) = direction < 0
        })
        assertTrue(plain.canChildScrollUp())
    }

    @Test
    fun pullToRefreshEndsRefreshing() {
        val layout = findRefreshLayout(activity.window.decorView)!!
        layout.isRefreshing = true
        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection to
        // trigger a refresh without a gesture.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertFalse(layout.isRefreshing)
    }

    @Test
    fun restoreScrollsByStoredOffsetOnlyForContentTallerThan500() {
        // Laying the header out 120 px tall gives the height the callback adds to the reported
        // content height.
        state.page.header.layout(0, 0, 100, 120)
        // The stored offset, 300, is what the restore should scroll to.
        val stored = e0.b0_2(300)
        val callback = ScrollHeightCallback(state, stored, state.pageScrollY)
        callback.onReceiveValue("300") // 300 + 120 header = 420: too short
        assertEquals(0, webView.scrollY)
        callback.onReceiveValue("400") // 520
        assertEquals(300, webView.scrollY)
    }
}
