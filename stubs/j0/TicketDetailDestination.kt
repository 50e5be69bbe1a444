// Stands for the messenger SDK's ticket detail destination: its nav options, its transitions (rising like
// a sheet when opened from a conversation, sliding when opened from the tickets list), its remembered state
// and its route.
package j0

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import v3.D_2
import v3.P_2
import w.j_2

/** A ticket detail opened over another one replaces it. */
fun ticketDetailPopUpToOptions(options: D_2): Any = options.apply { inclusive = true }

fun ticketDetailNavOptions(options: P_2): Any = options.apply { popUpTo(TICKET_DETAIL, DestinationArgInvoker(26)) }

fun ticketDetailEnterTransition(scope: j_2) = scope.slideIntoContainer(SlideDirection.Up, TRANSITION_MILLIS)

fun ticketDetailExitTransition(scope: j_2) = intercomFadeOut()

fun ticketDetailPopEnterTransition(scope: j_2) = intercomFadeIn()

fun ticketDetailPopExitTransition(scope: j_2) = scope.slideOutOfContainer(SlideDirection.Down, TRANSITION_MILLIS)

fun ticketDetailSecondaryEnterTransition(scope: j_2) = intercomEnterTransition(scope)

fun ticketDetailSecondaryExitTransition(scope: j_2) = intercomExitTransition(scope)

fun ticketDetailSecondaryPopEnterTransition(scope: j_2) = intercomPopEnterTransition(scope)

fun ticketDetailSecondaryPopExitTransition(scope: j_2) = intercomPopExitTransition(scope)

/** The state the screen remembers: whether its conversation sheet shows, hidden at first. */
fun defaultTicketDetailValue(): Any = e0.b0_2(false)

/** The route to [ticketId]'s detail, telling whether it was opened from a conversation. */
fun onTicketDetailResult(ticketId: String, fromConversation: Boolean): Any =
    "$TICKET_DETAIL/$ticketId?from_conversation=$fromConversation"
