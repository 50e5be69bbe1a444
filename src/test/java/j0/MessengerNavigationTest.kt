/*
 * Drives messenger navigation callbacks, each with a branch number, against nav, whose backStack
 * starts at HOME. It checks the resulting stack, currentRoute and activity state. A route with an
 * id is written as NAME/id, such as "CONVERSATION/c2". shownNavHosts is shared and is cleared
 * before the root composable records into it.
 */
package j0

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.inbox.states.InboxUiEffects.NavigateToConversation
import io.intercom.android.sdk.m5.navigation.ConversationNavigationHandler
import io.intercom.android.sdk.models.Conversation
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MessengerNavigationTest {
    private val nav = v3.z_2().apply { backStack.add(HOME) }

    @Test fun screensOpenWhereTheCallbacksSay() {
        // The inline notes give each step; together they are expected to leave HOME, TICKETS,
        // CONVERSATION.
        DestinationProvider(nav, 1).invoke()
        DestinationProvider(nav, 3).invoke() // messages makes way
        HomeScreenHandler(nav, 1).invoke(Conversation("c1"))
        HomeScreenHandler(nav, 9).invoke("t7") // default: a ticket
        DestinationProvider(nav, 0).invoke() // pops the conversation
        DestinationProvider(nav, 42).invoke() // default: new conversation
        assertEquals(listOf(HOME, TICKETS, CONVERSATION), nav.backStack)
        MessagesEffectHandler(false, nav, 0).invoke(NavigateToConversation(Conversation("c2")))
        assertEquals("CONVERSATION/c2", nav.currentRoute)
    }

    @Test fun backPopsOrCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        nav.backStack.add(MESSAGES)
        // Branch 2 pops MESSAGES and keeps the activity open; with only HOME left, the default
        // branch finishes the activity instead.
        DestinationThunk(nav, activity, 2).invoke()
        assertTrue(nav.backStack == listOf(HOME) && !activity.isFinishing)
        DestinationThunk(nav, activity, 7).invoke() // default: tickets back
        assertTrue(activity.isFinishing)
    }

    @Test fun optionsAndTransitions() {
        // Branch 0 marks the pop as inclusive, and branch 3 pops up to HOME, saving state, with
        // single-top launch. Branch -1 returns a transition that is compared by value with
        // fadeIn(tween(300)).
        assertTrue((DestinationArgInvoker(0).invoke(v3.D_2()) as v3.D_2).inclusive)
        val options = DestinationArgInvoker(3).invoke(v3.P_2()) as v3.P_2
        assertTrue(options.popUpToRoute == HOME && options.popUpTo.saveState && options.launchSingleTop)
        assertEquals(fadeIn(tween(300)), DestinationArgInvoker(-1).invoke(w.j_2())) // ticket-detail pop enter
    }

    @Test fun rootStartsAsLaunchedAndConversationLeaves() {
        val intent = Intent().putExtra("destination", MESSAGES)
        // The intent's destination extra becomes the start and replaces HOME, so the stack holds
        // only MESSAGES.
        IntercomRootNavGraphHandler(nav, IntercomRootActivityArgs.fromIntent(intent), null, null).invoke(v3.x_2())
        assertTrue(nav.backStack == listOf(MESSAGES))
        shownNavHosts.clear()
        // Branch 0 records a nav host at MESSAGES and branch 5 a fallback at HOME.
        IntercomRootComposable(intent, null, 0, 0).invoke(null, 1)
        IntercomRootComposable(intent, null, 0, 5).invoke(null, 1)
        assertEquals(listOf("nav host at MESSAGES", "fallback at HOME"), shownNavHosts)
        val left = Ref.BooleanRef()
        // Both the help-centre item and the ticket id are pushed after MESSAGES, and the
        // BooleanRef is expected to be set.
        ConversationNavigationHandler(nav, left, 1).invoke(HeaderMenuItem(HELP_CENTER))
        ConversationNavigationHandler(nav, left, 2).invoke("t9") // default: a ticket
        assertTrue(nav.backStack == listOf(MESSAGES, HELP_CENTER, "TICKET_DETAIL/t9") && left.element)
    }
}
