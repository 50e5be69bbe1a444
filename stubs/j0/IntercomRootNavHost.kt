// Stands for the messenger SDK's root nav host: its routes, the launch args read from the intent, the
// back handling its screens share, and a record of what the root composable was asked to show.
package j0

import android.content.Intent
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v3.z_2

const val HOME = "HOME"
const val MESSAGES = "MESSAGES"
const val HELP_CENTER = "HELP_CENTER"
const val HELP_CENTER_SEARCH = "HELP_CENTER_SEARCH"
const val ARTICLE = "ARTICLE"
const val TICKETS = "TICKETS"
const val TICKET_DETAIL = "TICKET_DETAIL"
const val CREATE_TICKET = "CREATE_TICKET"
const val CONVERSATION = "CONVERSATION"

/** The screens of the messenger's nav graph. */
@JvmField val messengerRoutes = listOf(
    HOME, MESSAGES, HELP_CENTER, HELP_CENTER_SEARCH, ARTICLE, TICKETS, TICKET_DETAIL, CREATE_TICKET, CONVERSATION
)

/** What the root nav host was asked to show, one line a composition (the SDK's screens are not drawn). */
@JvmField val shownNavHosts = mutableListOf<String>()

/** The messenger's launch args: the screen to open, from the intent's "destination" extra, home when absent. */
class IntercomRootActivityArgs(@JvmField val startRoute: String) {
    companion object {
        @JvmStatic
        fun fromIntent(intent: Intent) = IntercomRootActivityArgs(intent.getStringExtra("destination") ?: HOME)
    }
}

fun recomposeRootNavHost(intent: Intent, activity: ComponentActivity?, flags: Int, composer: e0.l?, changed: Int): Any {
    shownNavHosts.add("nav host at " + IntercomRootActivityArgs.fromIntent(intent).startRoute)
    return Unit
}

/** The fallback root shows the home screen whatever the intent asks. */
fun recomposeRootNavHostFallback(intent: Intent, activity: ComponentActivity?, flags: Int, composer: e0.l?, changed: Int): Any {
    shownNavHosts.add("fallback at $HOME")
    return Unit
}

/** Back on a messenger screen: the screen below comes back, or the messenger closes when none is left. */
fun backOrFinish(navController: z_2, activity: ComponentActivity): Any {
    if (!navController.navigateUp()) activity.finish()
    return Unit
}

/** Runs [action] in the screen's coroutine scope, where the SDK hides its sheets and sends its forms. */
fun launchIn(scope: CoroutineScope, action: () -> Unit): Any = scope.launch { action() }
