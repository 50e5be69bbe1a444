package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment.runComposable
import com.evrodex.R
import io.intercom.android.sdk.m5.push.a_2
import menu.MenuComponents
import model.AppState
import model.MenuItem
import model.PageLayout
import model.openLink
import r0.o_2
import r0.r_2

/** The parts of the page layout screen that the first commit's push/a_2 places, with an explicit composer. */
object PageComponents {
    /** Keeps the page clear of the status bar, and of the navigation bar too when withNavigationBar. */
    fun insetsPadding(modifier: r_2, withNavigationBar: Boolean): r_2 =
        o_2(modifier.modifier.then(if (withNavigationBar) Modifier.systemBarsPadding() else Modifier.statusBarsPadding()))

    /** The page's bar in its colour, titled with the app's name; start and end add padding (dp). */
    fun Header(backgroundColor: String, start: Int, end: Int, composer: e0.p_2, changed: Int) =
        composer.runComposable {
            val color = Color(android.graphics.Color.parseColor(backgroundColor))
            Box(
                Modifier.fillMaxWidth().height(56.dp).background(color).testTag("PageHeader")
                    .padding(start = (16 + start).dp, end = (16 + end).dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Dark text on a light colour, light text on a dark one.
                Text(
                    stringResource(R.string.app_name), fontSize = 20.sp,
                    color = if (color.luminance() > 0.5f) Color.Black else Color.White,
                )
            }
        }

    /** The section's items in rows of columns tiles (2 when it names none), scrolling when they outgrow the space. */
    fun SectionGrid(items: List<*>, columns: Int?, composer: e0.p_2, changed: Int) = composer.runComposable {
        val perRow = (columns ?: 2).coerceAtLeast(1)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            for (row in items.chunked(perRow)) {
                Row(Modifier.fillMaxWidth()) {
                    for (item in row) {
                        MenuComponents.ItemContent(item as MenuItem, Modifier.weight(1f).testTag("SectionItem"))
                    }
                    // Empty places keep the last row's tiles as wide as the others.
                    repeat(perRow - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}

/**
 * The page layout screen over the web screen while state.pageLayout holds a page (at start, the
 * config's "pageLayout"): the first commit's push/a_2 (x = 1) draws it; a menu item opens its link,
 * back clears state.pageLayout. On a wide screen (600 dp and more) the banner keeps the larger gap.
 */
@Composable
fun PageLayoutScreen(state: AppState) {
    val page = state.pageLayout.value as? PageLayout
    if (page != null) {
        val showLarge = LocalConfiguration.current.screenWidthDp >= 600
        val screen = remember(page, state, showLarge) {
            a_2(page, state, showLarge, { item -> state.openLink((item as MenuItem).link) }, state.pageLayout)
        }
        screen(e0.p_2(currentComposer), 0)
    }
}
