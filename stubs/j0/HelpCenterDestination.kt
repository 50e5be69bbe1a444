// Stands for the messenger SDK's help center screen transitions (the default slides).
package j0

import w.j_2

fun helpCenterEnterTransition(scope: j_2) = intercomEnterTransition(scope)

fun helpCenterExitTransition(scope: j_2) = intercomExitTransition(scope)

fun helpCenterPopEnterTransition(scope: j_2) = intercomPopEnterTransition(scope)

fun helpCenterPopExitTransition(scope: j_2) = intercomPopExitTransition(scope)
