package app.insets

import android.view.View
import androidx.core.graphics.Insets
import app.screen.ScreenController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Applies window insets to the screen's view: while the keyboard is shown, the view's bottom padding
 * lifts it above the keyboard. The composed screen keeps clear of the system bars itself, so the
 * keyboard's insets, which include the navigation bar, count only above the system bars. The caller
 * also passes its controller and null for [continuation] (the slot a compiled coroutine lambda has in
 * its constructor); neither is used here.
 */
class ApplyInsetsTask(
    @JvmField val keyboardShown: Boolean,
    controller: ScreenController,
    @JvmField val view: View,
    @JvmField val imeInsets: Insets,
    @JvmField val systemInsets: Insets,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bottom = if (keyboardShown) maxOf(imeInsets.bottom - systemInsets.bottom, 0) else 0
        view.setPadding(0, 0, 0, bottom)
    }
}
