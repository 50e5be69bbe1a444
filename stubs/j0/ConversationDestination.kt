// Stands for the messenger SDK's conversation screen transitions: it rises from the bottom like a sheet.
package j0

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import w.j_2

fun conversationEnterTransition(scope: j_2) = scope.slideIntoContainer(SlideDirection.Up, TRANSITION_MILLIS)

fun conversationExitTransition(scope: j_2) = intercomFadeOut()

fun conversationPopEnterTransition(scope: j_2) = intercomFadeIn()

fun conversationPopExitTransition(scope: j_2) = scope.slideOutOfContainer(SlideDirection.Down, TRANSITION_MILLIS)
