/*
 * Drives ticket-creation and ticket-list callbacks, each with a branch number, against a
 * CreateTicketViewModel, a sheet flag and nav. The first test walks one priority answer through
 * keep, cancel and remove, then dismissal and submission. The second checks the routes pushed for
 * tickets and that the lifecycle effect stops refreshing once it is disposed.
 */
package j0

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketCallbacksTest {
    @Test fun answerSheetKeepsCancelsOrRemoves() {
        val scope = object : CoroutineScope { override val coroutineContext = Dispatchers.Unconfined }
        // The sheet starts open; priority is question "p" with the answer "low".
        val (model, sheet, priority) = Triple(CreateTicketViewModel(), e0.b0_2(true), AnswerClickData("p", "low"))
        CreateTicketAnswerHandler(model, 1).invoke(priority)
        CreateTicketAnswerHandler(model, 0).invoke("high")
        // Branch 0 keeps the pending "high" for p and closes the sheet.
        CreateTicketActionThunk(model, priority, scope, sheet, 0).invoke()
        assertTrue(model.answers == mapOf("p" to "high") && sheet.value == false)
        CreateTicketAnswerHandler(model, 0).invoke("urgent")
        // "urgent" is picked, but branch 1 cancels, so the stored answer stays "high".
        CreateTicketActionThunk(model, priority, scope, sheet, 1).invoke()
        assertEquals("high", model.answers["p"])
        // The default branch removes p, which leaves no answers.
        CreateTicketActionThunk(model, priority, scope, sheet, 7).invoke() // default: remove
        assertTrue(model.answers.isEmpty())
        sheet.value = true
        CreateTicketThunk(scope, sheet, 3).invoke() // default: dismiss
        // Branch 1 of this handler, from the navigation package, is expected to submit the model.
        io.intercom.android.sdk.m5.navigation.NavigationThunk(1, model, scope).invoke()
        assertTrue(sheet.value == false && model.submitted)
    }

    @Test fun ticketsOpenAndReloadOnResume() {
        val nav = v3.z_2().apply { backStack.add("CONVERSATION/c1") }
        // Ticket type 4 from conversation c1 pushes CREATE_TICKET/4/c1.
        ConversationTicketHandler(0, nav, ConversationViewModel("c1")).invoke(TicketType(4, "Bug"))
        // Without the replace flag t1 is pushed; with it, t2 takes t1's place.
        MessagesEffectHandler(false, nav, 1).invoke("t1")
        MessagesEffectHandler(true, nav, 1).invoke("t2") // replaces t1
        assertEquals(listOf("CONVERSATION/c1", "CREATE_TICKET/4/c1", "TICKET_DETAIL/t2"), nav.backStack)
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val tickets = A3.d_2()
        // The effect is expected to call refresh on tickets each time the owner resumes while the
        // effect is registered.
        val effect = ConversationTicketHandler(1, owner, tickets).invoke(e0.G_2()) as DisposableEffectResult
        // The first resume refreshes (count 1); after dispose the second resume must not, so the
        // count stays 1, since A3.d_2 only counts refresh calls.
        owner.lifecycle.currentState = State.RESUMED
        owner.lifecycle.currentState = State.STARTED
        effect.dispose()
        owner.lifecycle.currentState = State.RESUMED
        assertEquals(1, tickets.refreshCount)
    }
}
