// Stands for the messenger SDK's tickets list transitions (the default slides).
package j0

import w.j_2

fun ticketsEnterTransition(scope: j_2) = intercomEnterTransition(scope)

fun ticketsExitTransition(scope: j_2) = intercomExitTransition(scope)

fun ticketsPopEnterTransition(scope: j_2) = intercomPopEnterTransition(scope)

fun ticketsPopExitTransition(scope: j_2) = intercomPopExitTransition(scope)
