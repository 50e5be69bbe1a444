// Stands for the messenger SDK's messages screen transitions (the default slides).
package j0

import w.j_2

fun messagesEnterTransition(scope: j_2) = intercomEnterTransition(scope)

fun messagesExitTransition(scope: j_2) = intercomExitTransition(scope)

fun messagesPopEnterTransition(scope: j_2) = intercomPopEnterTransition(scope)

fun messagesPopExitTransition(scope: j_2) = intercomPopExitTransition(scope)
