// Stands for the messenger SDK's default screen transitions: a pushed screen slides in from the end.
package j0

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import w.j_2

const val TRANSITION_MILLIS = 300

fun intercomEnterTransition(scope: j_2): EnterTransition = scope.slideIntoContainer(SlideDirection.Start, TRANSITION_MILLIS)

fun intercomExitTransition(scope: j_2): ExitTransition = scope.slideOutOfContainer(SlideDirection.Start, TRANSITION_MILLIS)

/** Back: the screen below slides back in from the start ... */
fun intercomPopEnterTransition(scope: j_2): EnterTransition = scope.slideIntoContainer(SlideDirection.End, TRANSITION_MILLIS)

/** ... while the one on top leaves towards the end. */
fun intercomPopExitTransition(scope: j_2): ExitTransition = scope.slideOutOfContainer(SlideDirection.End, TRANSITION_MILLIS)

/** Screens shown as sheets fade the screen beneath out and back in. */
fun intercomFadeIn(): EnterTransition = fadeIn(tween(TRANSITION_MILLIS))

fun intercomFadeOut(): ExitTransition = fadeOut(tween(TRANSITION_MILLIS))
