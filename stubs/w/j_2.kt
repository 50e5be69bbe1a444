// Stands for Compose animation's AnimatedContentTransitionScope (the nav host's transition scope):
// slides into or out of the container, handing on to Compose's own slide transitions.
package w

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

class j_2 {
    /** Content enters moving towards [towards]. */
    fun slideIntoContainer(towards: SlideDirection, durationMillis: Int): EnterTransition = when (towards) {
        SlideDirection.Start -> slideInHorizontally(tween(durationMillis)) { it }
        SlideDirection.End -> slideInHorizontally(tween(durationMillis)) { -it }
        SlideDirection.Up -> slideInVertically(tween(durationMillis)) { it }
        else -> slideInVertically(tween(durationMillis)) { -it }
    }

    /** Content leaves moving towards [towards]. */
    fun slideOutOfContainer(towards: SlideDirection, durationMillis: Int): ExitTransition = when (towards) {
        SlideDirection.Start -> slideOutHorizontally(tween(durationMillis)) { -it }
        SlideDirection.End -> slideOutHorizontally(tween(durationMillis)) { it }
        SlideDirection.Up -> slideOutVertically(tween(durationMillis)) { -it }
        else -> slideOutVertically(tween(durationMillis)) { it }
    }
}
