package menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment.runComposable
import model.MenuItem

/** The menu of the page layout screen, with an explicit composer like the first commit's calls. */
object MenuComponents {
    /** One row per item, full width; a tap hands the item to onItemClick. */
    fun MenuList(items: List<*>, onItemClick: Function1<Any?, Unit>, composer: e0.p_2, changed: Int) =
        composer.runComposable {
            Column(Modifier.fillMaxWidth().testTag("MenuList")) {
                for (item in items) {
                    ItemContent(
                        item as MenuItem,
                        Modifier.fillMaxWidth().clickable { onItemClick(item) }.testTag("MenuItem"),
                    )
                }
            }
        }

    /** An item: its icon, text and description on its background, in its colours. */
    @Composable
    fun ItemContent(item: MenuItem, modifier: Modifier) {
        Row(
            modifier.background(color(item.itemBackground, Color.Transparent)).padding(16.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (item.itemIcon != null) {
                // The named icon is art the app does not ship: a dot in the icon colour stands for it.
                Box(Modifier.size(24.dp).background(color(item.itemIconColor, Color.Gray), CircleShape))
                Spacer(Modifier.width(16.dp))
            }
            Column {
                Text(item.itemText.orEmpty(), color = color(item.itemTextColor, Color.Black), fontSize = 16.sp)
                item.itemDescription?.let { Text(it, color = Color.DarkGray, fontSize = 12.sp) }
            }
        }
    }

    /** A colour string of the config (as Color.parseColor reads it), or fallback when there is none. */
    fun color(value: String?, fallback: Color): Color =
        if (value == null) fallback else Color(android.graphics.Color.parseColor(value))
}
