package app.insets

import android.view.View
import app.screen.ScreenController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Applies window insets to the screen's view: the system bars' insets as padding, and at the bottom
 * the keyboard's height while the keyboard is shown. The caller passes null for [continuation],
 * the slot a compiled coroutine lambda has in its constructor.
 */
class ApplyInsetsTask(
    @JvmField val keyboardShown: Boolean,
    @JvmField val controller: ScreenController,
    @JvmField val view: View,
    @JvmField val imeInsets: P1.EdgeInsets,
    @JvmField val systemInsets: P1.EdgeInsets,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.keyboardShown = keyboardShown
        val bottom = if (keyboardShown) maxOf(imeInsets.d, systemInsets.d) else systemInsets.d
        view.setPadding(systemInsets.a, systemInsets.b, systemInsets.c, bottom)
    }
}
